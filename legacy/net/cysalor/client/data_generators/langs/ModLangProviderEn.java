/*
 * Supplies the English display names that the data generator writes into the mod's language file.
 * It covers the creative-tab title key and each amulet and totem item, which it reaches through
 * the registry's suppliers.
 */
package net.cysalor.client.data_generators.langs;

import net.cysalor.init.ModRegistry;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class ModLangProviderEn extends LanguageProvider {
    /**
     * Fixes the mod id "amelet", the namespace every register in ModRegistry uses. The locale
     * comes from the caller, so the generated file is named after whatever locale is passed in.
     */
    public ModLangProviderEn(PackOutput output, String locale) {
        super(output, "amelet", locale);
    }

    @Override
    protected void addTranslations() {
        // The tab title goes in by its raw key string. The entries below use the item overload
        // through get(), which only works once registration has finished.
        add(ModRegistry.MOD_TAB_TITLE, "Apotheosis Totem Mod");
        add(ModRegistry.box_amuleto.get(), "Totem Amulet x1");
        add(ModRegistry.box_amuleto_super.get(), "Totem Amulet x3");
        add(ModRegistry.box_amuleto_ultime.get(), "Totem Amulet x5");
        add(ModRegistry.nutriaTotemOfUndying.get(), "Otter Tótem");
        add(ModRegistry.explosiveTotemOfUndying.get(),"Creeper Tótem");
        add(ModRegistry.ironGolemTotemOfUndying.get(),"Iron Golem Tótem");
        add(ModRegistry.eonEvilTotemOfUndying.get(),"Evil Eon Tótem");
        add(ModRegistry.eonTotemOfUndying.get(),"Eon Tótem");
        add(ModRegistry.eonETotemOfUndying.get(),"Eon Eh Tótem");
        add(ModRegistry.ferroTotemOfUndying.get(),"Ferro Tótem");
        add(ModRegistry.flashBanTotemOfUndying.get(),"Flash Ban Tótem");
        add(ModRegistry.ghastlyTotemOfUndying.get(),"Ghast Tótem");
        add(ModRegistry.naTotemOfUndying.get(),"... Tótem");
        add(ModRegistry.reviilEvillTotemOfUndying.get(),"Reviil Evil Tótem");
        add(ModRegistry.reviilTotemOfUndying.get(),"Reviil Tótem");
        add(ModRegistry.rottingTotemOfUndying.get(),"Rotting Tótem");
        add(ModRegistry.skeletalTotemOfUndying.get(),"Skeletal Tótem");
        add(ModRegistry.stingingTotemOfUndying.get(),"Stinging Tótem");
        add(ModRegistry.teleportingTotemOfUndying.get(),"Enderman Tótem");
        add(ModRegistry.tentacledTotemOfUndying.get(),"Squid Tótem");
    }
}
