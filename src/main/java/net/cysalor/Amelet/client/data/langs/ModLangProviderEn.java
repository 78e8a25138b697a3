/*
 * Supplies English display text to NeoForge's language data generator, which writes one language
 * file under the amelet namespace for the locale passed in. The entries cover the creative tab
 * title, three amulet items, nine totem items, a curios slot label and a key-binding category and
 * action.
 */
package net.cysalor.Amelet.client.data.langs;

import net.cysalor.Amelet.init.ModRegistry;
import net.cysalor.Amelet.init.ModTotemRegistry;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class ModLangProviderEn extends LanguageProvider {
    public ModLangProviderEn(PackOutput output, String locale) {
        // The locale comes from the caller, so these English strings land in whichever language
        // file is requested.
        super(output, "amelet", locale);
    }

    @Override
    protected void addTranslations() {
        this.add(ModRegistry.MOD_TAB_TITLE, "Amelet Totem Mod");
        // Item entries are keyed by each item's description id, so the registry entries must
        // already be registered when generation runs.
        this.add(ModRegistry.box_amuleto.get(), "Totem Amulet x1");
        this.add(ModRegistry.box_amuleto_super.get(), "Totem Amulet x3");
        this.add(ModRegistry.box_amuleto_ultime.get(), "Totem Amulet x5");
        this.add(ModTotemRegistry.nutriaTotemOfUndying.get(), "Otter Tótem");
        this.add(ModTotemRegistry.explosiveTotemOfUndying.get(), "Creeper Tótem");
        this.add(ModTotemRegistry.ironGolemTotemOfUndying.get(), "Iron Golem Tótem");
        this.add(ModTotemRegistry.flashBanTotemOfUndying.get(), "Flash Ban Tótem");
        this.add(ModTotemRegistry.ghastlyTotemOfUndying.get(), "Ghast Tótem");
        this.add(ModTotemRegistry.skeletalTotemOfUndying.get(), "Skeletal Tótem");
        this.add(ModTotemRegistry.stingingTotemOfUndying.get(), "Stinging Tótem");
        this.add(ModTotemRegistry.teleportingTotemOfUndying.get(), "Enderman Tótem");
        this.add(ModTotemRegistry.tentacledTotemOfUndying.get(), "Squid Tótem");
        // These raw keys only take effect if they match exactly the keys that the slot and key
        // mapping look up.
        this.add("curios.identifier.slot_amelet", "Slot Amulet");
        this.add("key.category.amelet.main", "Amelet Totem Mod");
        this.add("key.amelet.open_amelet", "Open Amuleto");
    }
}
