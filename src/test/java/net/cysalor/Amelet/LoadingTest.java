/*
 * Checks what mod loading and the data run produce: registered items, the per-amulet capability,
 * the menu and tab ids, the default config, the creative tab's contents, and the generated lang,
 * model and recipe files.
 */
package net.cysalor.Amelet;

import static net.cysalor.Amelet.Game.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;

import net.cysalor.Amelet.init.ModRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;

class LoadingTest {
    @Test
    void loadRegistersItemsMenuTabCapabilityAndWritesTheConfig() throws Exception {
        Game.newWorld();
        long items = BuiltInRegistries.ITEM.entries().keySet().stream().filter(id -> id.getNamespace().equals("amelet")).count();
        // Counts registry ids in the amelet namespace. Adding or removing an item means updating
        // 12 here, in the tab check and in the model count.
        assertEquals(12, items);
        for (String amulet : List.of("box_amuleto", "box_amuleto_super", "box_amuleto_ultime")) {
            assertNotNull(Game.item("amelet:" + amulet).getCapability(Capabilities.ItemHandler.ITEM));
        }
        assertEquals(ModRegistry.SBCONTAINER.get(), BuiltInRegistries.MENU.getValue(Identifier.parse("amelet:sb_container")));
        assertEquals(ModRegistry.MOD_TAB_ONE.get(), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("amelet:creativemodo")));
        // Reads the snapshot taken at load, because EventsTest changes the live file.
        assertTrue(Game.CONFIG_AT_LOAD.contains("valor = 1.0"), Game.CONFIG_AT_LOAD);
        assertTrue(Game.CONFIG_AT_LOAD.contains("debugMessage = false"));
        assertTrue(Game.CONFIG_AT_LOAD.contains("showTotemMessage = true"));
    }

    @Test
    void creativeTabListsEachItemOnce() {
        List<ItemStack> shown = HOST.display(ModRegistry.MOD_TAB_ONE.get());
        assertEquals("amelet.title", ((MutableComponent) ModRegistry.MOD_TAB_ONE.get().getDisplayName()).getTranslationKey());
        assertEquals(12, shown.stream().map(ItemStack::getItem).distinct().count());
        // The distinct-item count and the total size are both 12, so no item is listed twice.
        assertEquals(12, shown.size());
    }

    @Test
    void dataRunWritesLangModelsAndRecipes(@TempDir Path out) throws Exception {
        HOST.runData(out);
        String lang = Files.readString(out.resolve("assets/amelet/lang/en_us.json"));
        // Counts the top-level keys in the generated English lang file.
        assertEquals(16, JsonParser.parseString(lang).getAsJsonObject().size());
        assertEquals(12, count(out.resolve("assets/amelet/models/item")));
        // Recipes are written under the minecraft namespace folder.
        assertEquals(10, count(out.resolve("data/minecraft/recipe")));
    }

    /**
     * Files.list does not recurse, so each subfolder counts as one entry.
     */
    private static long count(Path folder) throws Exception {
        try (Stream<Path> files = Files.list(folder)) {
            return files.count();
        }
    }
}
