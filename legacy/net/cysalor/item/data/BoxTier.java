/*
 * Lists three box tiers, each bundling a rarity, a slot grid with its pixel offsets, a GUI texture
 * and a supplier of its registered item. Callers read the public final fields directly, and
 * declaration order fixes each tier's ordinal.
 */
package net.cysalor.item.data;

import java.util.function.Supplier;

import net.cysalor.init.ModRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public enum BoxTier {
    /**
     * The constructor takes stactX before slotYPosi, so here 62 is slotXPosi, 1 is stactX and 35
     * is slotYPosi; the 3 slots fill 1 row of 3.
     */
    Normal("Normal", Rarity.COMMON, 3, 1, 3, 62, 1, 35, new ResourceLocation("amelet", "textures/gui/boxtotem" + ".png"), ModRegistry.box_amuleto),
    Super("Super", Rarity.COMMON, 3, 1, 3, 62, 3, 35, new ResourceLocation("amelet", "textures/gui/boxtotem" + ".png"), ModRegistry.box_amuleto_super),
    /**
     * The 6 slots fill 2 rows of 3, drawn with a different texture and starting at y 26.
     */
    Ultime("Ultime", Rarity.EPIC, 6, 2, 3, 62, 5, 26, new ResourceLocation("amelet", "textures/gui/boxtotemd" + ".png"), ModRegistry.box_amuleto_ultime);

    public final Rarity rarity;
    public final int slotsSize;
    public final int slotXPosi;
    public final int slotYPosi;
    public final int slotRows;
    public final int stactX;
    public final int slotCols;
    public final ResourceLocation texture;
    public final String name;
    /**
     * A supplier defers reading the registry entry until get is called, not when the enum loads.
     */
    public final Supplier<Item> item;

    BoxTier(String name, Rarity rarity, int slotsSize, int rows, int cols, int slotXPosi, int stactX,
            int slotYPosi, ResourceLocation texture, Supplier<Item> item) {
        this.rarity = rarity;
        this.slotsSize = slotsSize;
        this.slotRows = rows;
        this.slotCols = cols;
        this.slotXPosi = slotXPosi;
        this.slotYPosi = slotYPosi;
        this.texture = texture;
        this.name = name;
        this.stactX = stactX;
        this.item = item;
    }

}
