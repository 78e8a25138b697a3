/*
 * Generates item model JSON for the mod's items during data generation. The three amulet boxes use
 * the stock basicItem layout. Every totem goes through basicItemCustom instead, which resolves the
 * item's registry key and points its single texture layer at a totem subfolder. Both overloads
 * return the builder, so further settings could be chained onto the result.
 */
package net.cysalor.client.data_generators.models;

import java.util.Objects;

import net.cysalor.init.ModRegistry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "amelet", existingFileHelper);
    }

    @Override
    protected void registerModels() {

        // basicItem is the stock helper, so these textures sit directly under item/ rather than in
        // the totem folder.
        basicItem(ModRegistry.box_amuleto.get());
        basicItem(ModRegistry.box_amuleto_super.get());
        basicItem(ModRegistry.box_amuleto_ultime.get());

        basicItemCustom(ModRegistry.nutriaTotemOfUndying.get());
        basicItemCustom(ModRegistry.eonETotemOfUndying.get());
        basicItemCustom(ModRegistry.eonEvilTotemOfUndying.get());
        basicItemCustom(ModRegistry.eonTotemOfUndying.get());
        basicItemCustom(ModRegistry.explosiveTotemOfUndying.get());
        basicItemCustom(ModRegistry.ferroTotemOfUndying.get());
        basicItemCustom(ModRegistry.flashBanTotemOfUndying.get());
        basicItemCustom(ModRegistry.ghastlyTotemOfUndying.get());
        basicItemCustom(ModRegistry.ironGolemTotemOfUndying.get());
        basicItemCustom(ModRegistry.naTotemOfUndying.get());
        basicItemCustom(ModRegistry.reviilEvillTotemOfUndying.get());
        basicItemCustom(ModRegistry.reviilTotemOfUndying.get());
        basicItemCustom(ModRegistry.rottingTotemOfUndying.get());
        basicItemCustom(ModRegistry.skeletalTotemOfUndying.get());
        basicItemCustom(ModRegistry.stingingTotemOfUndying.get());
        basicItemCustom(ModRegistry.teleportingTotemOfUndying.get());
        basicItemCustom(ModRegistry.tentacledTotemOfUndying.get());
    }

    public ItemModelBuilder basicItemCustom(Item item)
    {
        // Looks the item up in the item registry to get its key. requireNonNull makes an
        // unregistered item fail here with a NullPointerException, instead of writing a model with
        // a null name.
        return basicItemCustom(Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item)));
    }

    // Generated item model whose texture lives under item/totem/
    public ItemModelBuilder basicItemCustom(ResourceLocation item)
    {
        // The model is named by the full key string and inherits the item/generated parent, so
        // only layer0 has to be set. The texture location is rebuilt from the key's parts, with an
        // extra totem folder inserted in its path.
        return getBuilder(item.toString())
                .parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", new ResourceLocation(item.m_135827_(), "item/" + "totem" + "/" + item.m_135815_()));
    }

}
