/*
 * Drives amulets end to end through the shared HOST. It covers right-click opening backed by
 * BoxManager, tier upgrades, slot filters and limits, persistence across save and reload, screen
 * drawing per tier, the open key, and the item-handler capability. Each test begins with
 * Game.newWorld, but all tests share the one HOST and the target/game folder.
 */
package net.cysalor.Amelet;

import static net.cysalor.Amelet.Game.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.InputConstants;

import net.cysalor.Amelet.client.DevelScreen;
import net.cysalor.Amelet.inventory.SBContainer;
import net.cysalor.Amelet.inventory.SBContainerSlot;
import net.cysalor.Amelet.item.BoxItem;
import net.cysalor.Amelet.item.data.BoxTier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.capabilities.Capabilities;

class AmuletTest {
    /**
     * Puts the amulet in inventory slot 0 and uses the main hand. It returns whatever menu the
     * player then has open, cast to SBContainer, so the result is null when no menu opened.
     */
    private static SBContainer open(ServerPlayer player, ItemStack amulet) {
        player.getInventory().setItem(0, amulet);
        HOST.use(player, InteractionHand.MAIN_HAND);
        return (SBContainer) player.containerMenu;
    }

    /**
     * Sets the stack on the cursor, then clicks menu slot index slot, the same as dropping a held
     * stack into that slot.
     */
    private static void clickIn(ServerPlayer player, ItemStack carried, int slot) {
        player.containerMenu.setCarried(carried);
        HOST.click(player, slot);
    }

    @Test
    void useOpensTheStoredBoxUpgradesItAndKeepsTheAccessRecord() throws Exception {
        ServerPlayer player = Game.newWorld();
        ItemStack normal = Game.item("amelet:box_amuleto");
        SBContainer menu = open(player, normal);
        // The Normal tier shows 3 amulet slots.
        assertEquals(3, menu.slots.stream().filter(SBContainerSlot.class::isInstance).count());
        // The first use writes a UUID into the stack's custom data, linking the item to its
        // BoxManager entry.
        assertTrue(normal.get(DataComponents.CUSTOM_DATA).copyTag().contains("UUID"));
        clickIn(player, new ItemStack(Items.TOTEM_OF_UNDYING), 0);

        ItemStack superAmulet = Game.item("amelet:box_amuleto_super");
        // Copying the custom data gives the Super item the same UUID. It opens the same stored
        // box, which upgrades and keeps the totem placed in slot 0.
        superAmulet.set(DataComponents.CUSTOM_DATA, normal.get(DataComponents.CUSTOM_DATA));
        menu = open(player, superAmulet);
        assertEquals(BoxTier.Super, menu.getTier());
        assertEquals("Backpack upgraded to Super", player.messages.get(0).getString());
        assertEquals(Items.TOTEM_OF_UNDYING, menu.getSlot(0).getItem().getItem());
        clickIn(player, new ItemStack(Items.TOTEM_OF_UNDYING, 4), 1);
        // Of a carried stack of 4, only 3 go in, which shows the Super tier's per-slot limit.
        assertEquals(3, menu.getSlot(1).getItem().getCount());

        player.containerMenu = null;
        player.setShiftKeyDown(true);
        // containerMenu was cleared first, so a null result shows that a sneaking use opens no
        // menu.
        assertNull(open(player, normal));

        HOST.saveAndReload();
        // 10 is the compound tag type id. The record comes from the opens above by the joined
        // player "Steve".
        CompoundTag saved = NbtIo.read(Path.of("target/game/world/data/amelet_boxes.dat")).getList("Boxes", 10).getCompound(0);
        assertEquals("Steve", saved.getString("LastAccessedBy"));
        assertTrue(saved.getLong("LastAccessedAt") > 0);
    }

    @Test
    void slotsTakeOnlyTotemsUpToTheTierLimitAndSurviveAReload() throws Exception {
        ServerPlayer player = Game.newWorld();
        ItemStack normal = Game.item("amelet:box_amuleto");
        open(player, normal);
        clickIn(player, new ItemStack(Items.DIRT), 0);
        // Dirt is refused. A carried stack of 2 totems leaves only 1 in the slot, which is the
        // Normal tier's limit.
        clickIn(player, new ItemStack(Items.TOTEM_OF_UNDYING, 2), 0);
        assertEquals(1, player.containerMenu.getSlot(0).getItem().getCount());
        assertEquals(Items.TOTEM_OF_UNDYING, player.containerMenu.getSlot(0).getItem().getItem());

        // Marking unusualend as loaded lets the nutria totem be accepted. newWorld removes the
        // mark again, while dirt is still refused.
        ModList.get().loaded.add("unusualend");
        clickIn(player, Game.item("amelet:nutria_totem_of_undying"), 1);
        clickIn(player, new ItemStack(Items.DIRT), 2);
        assertTrue(player.containerMenu.getSlot(2).getItem().isEmpty());

        HOST.saveAndReload();
        // After the reload, contents are read through the item's stored data, not through a menu.
        assertEquals(Items.TOTEM_OF_UNDYING, BoxItem.getData(normal).getHandler().getStackInSlot(0).getItem());
        assertEquals("amelet:nutria_totem_of_undying", BoxItem.getData(normal).getHandler().getStackInSlot(1).getItem().toString());

        SBContainer ultimate = open(player, Game.item("amelet:box_amuleto_ultime"));
        assertEquals(6, ultimate.slots.stream().filter(SBContainerSlot.class::isInstance).count());
        clickIn(player, new ItemStack(Items.TOTEM_OF_UNDYING, 9), 5);
        // Ultimate has 6 amulet slots, and a carried stack of 9 leaves 5 in one slot.
        assertEquals(5, ultimate.getSlot(5).getItem().getCount());
    }

    @Test
    void screenDrawsTheTierTextureCentred() throws Exception {
        for (String amulet : new String[] {"amelet:box_amuleto", "amelet:box_amuleto_ultime"}) {
            BoxTier tier = open(Game.newWorld(), Game.item(amulet)).getTier();
            DevelScreen screen = (DevelScreen) Minecraft.getInstance().screen;
            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, 0, 0, 0);
            GuiGraphics.Blit blit = graphics.blits.get(0);
            assertEquals(tier.texture, blit.texture());
            assertEquals(tier.getScreenHeight(), blit.height());
            // The first blit is centred: x = (427 - 176) / 2 = 125, and y centres the tier's
            // screen height the same way.
            assertEquals(((427 - 176) / 2), blit.x());
            assertEquals((240 - tier.getScreenHeight()) / 2, blit.y());
            BufferedImage image = ImageIO.read(getClass().getResource("/assets/amelet/" + tier.texture.getPath()));
            // The texture file must be at least as large as the drawn area.
            assertTrue(image.getWidth() >= blit.width() && image.getHeight() >= blit.height());
        }
    }

    @Test
    void keyOpensTheWornAmuletElseTheFirstInTheInventory() throws Exception {
        ServerPlayer player = Game.newWorld();
        player.getInventory().setItem(5, Game.item("amelet:box_amuleto"));
        HOST.pressKey(InputConstants.KEY_I);
        // The key sends OpenAmulet; with the only amulet in inventory slot 5, the Normal tier
        // opens.
        assertEquals(BoxTier.Normal, ((SBContainer) player.containerMenu).getTier());

        assertTrue(HOST.wear(player, "slot_amelet", Game.item("amelet:box_amuleto_ultime")));
        HOST.pressKey(InputConstants.KEY_I);
        // Once an Ultimate amulet is worn, it is opened in preference to the inventory one.
        assertEquals(BoxTier.Ultimate, ((SBContainer) player.containerMenu).getTier());

        player.containerMenu = null;
        Minecraft.getInstance().player = null;
        HOST.pressKey(InputConstants.KEY_I);
        // With the client player cleared, a key press must leave no menu open.
        assertNull(player.containerMenu);
    }

    @Test
    void itemHandlerCapabilityIsTheStoredContents() throws Exception {
        Game.newWorld();
        ItemStack amulet = Game.amulet("amelet:box_amuleto_super", new ItemStack(Items.TOTEM_OF_UNDYING));
        var handler = amulet.getCapability(Capabilities.ItemHandler.ITEM);
        assertEquals(Items.TOTEM_OF_UNDYING, handler.getStackInSlot(0).getItem());
        assertFalse(handler.getStackInSlot(1).getItem() == Items.TOTEM_OF_UNDYING);
        // The capability must be the very handler held in BoxManager: slot 0 has the totem and
        // slot 1 does not.
        assertSame(BoxItem.getData(amulet).getHandler(), handler);
    }
}
