/*
 * Writes item model definitions during data generation for three amulet items and nine totem
 * items, and renders each one as a flat, two-dimensional item.
 */
package net.cysalor.Amelet.client.data.models;

import net.cysalor.Amelet.init.ModRegistry;
import net.cysalor.Amelet.init.ModTotemRegistry;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.data.PackOutput;

public class ModItemModelProvider extends ModelProvider {

    public ModItemModelProvider(PackOutput output) {
        // Models are written under the amelet namespace, so the generated files point at textures
        // in that namespace.
        super(output, "amelet");
    }

    @Override
    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
        // The flat item template makes the model use a texture named after the item's registry
        // path in the item texture folder. Each item listed here therefore needs a matching
        // texture image, or it renders as a missing texture.
        itemModels.generateFlatItem(ModRegistry.box_amuleto.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModRegistry.box_amuleto_super.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModRegistry.box_amuleto_ultime.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModTotemRegistry.nutriaTotemOfUndying.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModTotemRegistry.explosiveTotemOfUndying.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModTotemRegistry.flashBanTotemOfUndying.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModTotemRegistry.ghastlyTotemOfUndying.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModTotemRegistry.ironGolemTotemOfUndying.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModTotemRegistry.skeletalTotemOfUndying.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModTotemRegistry.stingingTotemOfUndying.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModTotemRegistry.teleportingTotemOfUndying.get(), ModelTemplates.FLAT_ITEM);
        // Any new item that should get a generated model needs its own line here. Items left off
        // this list get no model file from this provider.
        itemModels.generateFlatItem(ModTotemRegistry.tentacledTotemOfUndying.get(), ModelTemplates.FLAT_ITEM);
    }

}
