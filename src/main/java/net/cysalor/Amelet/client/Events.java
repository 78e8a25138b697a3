/*
 * Game-bus handlers that decide which box item supplies a totem and which mobs leave a player
 * alone. When a server player dies, the death handler checks the first box worn in a Curios slot
 * if Curios is loaded, and otherwise the boxes in the main inventory. consumeTotemFromHandler then
 * fires the first eligible totem through ClientStuff and shrinks it. The targeting handler cancels
 * certain mobs' targeting when a matching totem sits in one of the player's boxes. The class also
 * registers the config command and adds one rare wandering trader offer.
 */
package net.cysalor.Amelet.client;

import java.util.List;
import java.util.Optional;

import net.cysalor.Amelet.Amelet;
import net.cysalor.Amelet.config.ConfigFile;
import net.cysalor.Amelet.config.ShowConfigCommand;
import net.cysalor.Amelet.inventory.BoxData;
import net.cysalor.Amelet.inventory.BoxManager;
import net.cysalor.Amelet.item.BoxItem;
import net.cysalor.Amelet.item.XTotem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;
import net.neoforged.neoforge.items.IItemHandler;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

@EventBusSubscriber(modid = Amelet.MODID)
public class Events {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent evt) {
        ShowConfigCommand.register(evt.getDispatcher());
    }

    @SubscribeEvent
    public static void onPlayerDeathEvent(LivingDeathEvent event) {
        // Only server players are handled; any other dying entity dies normally.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Curios is consulted only when that mod is loaded; otherwise only boxes in the main
            // inventory count.
            if (ModList.get().isLoaded("curios")) {
                ICuriosItemHandler curiosInventory = CuriosApi.getCuriosInventory(player).orElse(null);
                if (curiosInventory == null) {
                    searchInventoryForTotems(player, event);
                    return;
                }
                // Only the first curio holding a box item is checked.
                Optional<SlotResult> amuletItem = curiosInventory.findFirstCurio(itemStack -> itemStack.getItem() instanceof BoxItem);
                if (amuletItem.isPresent()) {
                    BoxData amuletData = BoxItem.getData(amuletItem.get().stack());
                    IItemHandler amuletInventory = amuletData.getHandler();
                    // The inventory is searched only when the worn box holds no totem at all. If
                    // the worn box holds a totem that does not fire, such as a vanilla totem
                    // failing its chance roll, the inventory boxes are not tried.
                    if (!containsTotems(amuletInventory)) {
                        searchInventoryForTotems(player, event);
                    } else {
                        consumeTotemFromHandler(amuletInventory, player, event);
                    }
                } else {
                    searchInventoryForTotems(player, event);
                }
            } else {
                searchInventoryForTotems(player, event);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTargeted(LivingChangeTargetEvent event) {

        // Only a change of target to a server player is inspected; cancelling the event keeps the
        // mob from taking that player as its target.
        if (event.getNewAboutToBeSetTarget() instanceof ServerPlayer player) {
            if (event.getEntity() instanceof Skeleton) {
                if (hasTotemInBox(player, "skeletal_totem_of_undying")) {
                    event.setCanceled(true);
                }
            }
            if (event.getEntity() instanceof Ghast) {
                if (hasTotemInBox(player, "ghastly_totem_of_undying")) {
                    event.setCanceled(true);
                }
            }
            if (event.getEntity() instanceof Creeper) {
                if (hasTotemInBox(player, "explosive_totem_of_undying")) {
                    event.setCanceled(true);
                }
            }
            // The teleporting totem covers both endermen and endermites.
            if (event.getEntity() instanceof EnderMan) {
                if (hasTotemInBox(player, "teleporting_totem_of_undying")) {
                    event.setCanceled(true);
                }
            }
            if (event.getEntity() instanceof Endermite) {
                if (hasTotemInBox(player, "teleporting_totem_of_undying")) {
                    event.setCanceled(true);
                }
            }
            if (event.getEntity() instanceof Slime) {
                if (hasTotemInBox(player, "stinging_totem_of_undying")) {
                    event.setCanceled(true);
                }
            }

        }
    }

    /**
     * Checks the first worn box when Curios is loaded, then every box in the main inventory, and
     * returns true on the first slot whose item path matches.
     */
    private static boolean hasTotemInBox(ServerPlayer player, String itemPath) {
        if (ModList.get().isLoaded("curios")) {
            ICuriosItemHandler curiosInventory = CuriosApi.getCuriosInventory(player).orElse(null);
            if (curiosInventory != null) {
                Optional<SlotResult> amuletItem = curiosInventory.findFirstCurio(itemStack -> itemStack.getItem() instanceof BoxItem);
                if (amuletItem.isPresent()) {
                    BoxData amuletData = BoxItem.getData(amuletItem.get().stack());
                    IItemHandler amuletInventory = amuletData.getHandler();
                    if (hasTotemInHandler(amuletInventory, itemPath)) return true;
                }
            }
        }

        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack itemStack = player.getInventory().getItem(i);
            if (itemStack.getItem() instanceof BoxItem) {
                BoxData data = BoxItem.getData(itemStack);
                IItemHandler handler = data.getHandler();
                if (hasTotemInHandler(handler, itemPath)) return true;
            }
        }
        return false;
    }

    private static boolean hasTotemInHandler(IItemHandler handler, String itemPath) {
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stack = handler.getStackInSlot(i);
            // Empty slots resolve to air, whose path matches none of the totem names passed in.
            Identifier itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());
            if (itemId.getPath().equals(itemPath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the slots in order and fires at most one totem. A vanilla totem fires only when a
     * random double in [0, 1) is below ACTIVATION_CHANCE; with a chance of 0.5, a roll of 0.7
     * skips that slot and the loop tries the next one. Custom totems always fire. The effect runs
     * before shrink, so it sees the unshrunk stack, and BoxManager is marked dirty after the
     * in-place change.
     */
    private static boolean consumeTotemFromHandler(IItemHandler amuletInventory, ServerPlayer player, LivingDeathEvent event) {
        for (int i = 0; i < amuletInventory.getSlots(); i++) {
            ItemStack slotStack = amuletInventory.getStackInSlot(i);
            if ((slotStack.getItem() == Items.TOTEM_OF_UNDYING) && (player.getRandom().nextDouble() < ConfigFile.ACTIVATION_CHANCE.get())) {
                ClientStuff.totemVanilla(slotStack, player, event);
                slotStack.shrink(1);
                BoxManager.get().setDirty();
                return true;
            } else if (slotStack.getItem() instanceof XTotem) {
                ClientStuff.totemXTotem(slotStack, player, event);
                slotStack.shrink(1);
                BoxManager.get().setDirty();
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the main inventory in slot order and stops at the first box that fires a totem; a
     * false result means the death goes ahead.
     */
    private static boolean searchInventoryForTotems(ServerPlayer player, LivingDeathEvent event) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack itemStack = player.getInventory().getItem(i);
            if (itemStack.getItem() instanceof BoxItem) {
                BoxData data = BoxItem.getData(itemStack);
                IItemHandler handler = data.getHandler();
                if (consumeTotemFromHandler(handler, player, event)) return true;
            }
        }
        return false;

    }

    /**
     * Unlike consumeTotemFromHandler, this ignores the activation chance, so any vanilla or custom
     * totem counts.
     */
    private static boolean containsTotems(IItemHandler handler) {
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);
            if ((slotStack.getItem() == Items.TOTEM_OF_UNDYING) || (slotStack.getItem() instanceof XTotem)) {
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void addCustomWanderingTrades(WandererTradesEvent event) {
        event.getGenericTrades();

        // Obtener los trades raros
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();

        // Añadir nuevos trades personalizados
        rareTrades.add((trader, random) -> {
            ItemStack costStack = new ItemStack(Items.EMERALD, 64); // Lo que paga el jugador
            ItemStack resultStack = new ItemStack(Items.SHULKER_SHELL, 1); // Lo que recibe el jugador
            return new MerchantOffer(costStack, resultStack, 1, 2, 0.2F);
        });
    }

}
