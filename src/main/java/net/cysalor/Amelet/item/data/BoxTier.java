/*
 * Each of the three box tiers bundles its rarity, slot grid, slot origin, stack limit, GUI texture
 * and item supplier. The height methods chain off one another to place the player inventory, the
 * hotbar and the screen bottom below the tier's slot rows.
 */
package net.cysalor.Amelet.item.data;

import java.util.function.Supplier;

import net.cysalor.Amelet.init.ModRegistry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public enum BoxTier {
    Normal("Normal", Rarity.COMMON,3,1,3,62,1,35, Identifier.fromNamespaceAndPath("amelet", "textures/gui/boxtotem.png"), ModRegistry.box_amuleto),
    Super("Super", Rarity.COMMON,3,1,3,62,3,35,Identifier.fromNamespaceAndPath("amelet", "textures/gui/boxtotem.png"), ModRegistry.box_amuleto_super),
    Ultimate("Ultimate", Rarity.EPIC,6,2,3,62,5,26,Identifier.fromNamespaceAndPath("amelet", "textures/gui/boxtotemd.png"), ModRegistry.box_amuleto_ultime);
    public final Rarity rarity;
    /**
     * In every constant this equals slotRows times slotCols: 1×3=3 for Normal and Super, 2×3=6 for
     * Ultimate.
     */
    public final int slotsSize;
    public final int slotXPosi;
    public final int slotYPosi;
    public final int slotRows, stackLimit;
    public final int slotCols;
    public final Identifier texture;
    public final String name;
    /**
     * Because the item is a Supplier, it is only fetched when get() is called, not when the enum
     * is built.
     */
    public final Supplier<Item> item;

    /**
     * stackLimit comes before slotYPosi here, so in "62,1,35" 62 is slotXPosi, 1 is stackLimit and 35 is
     * slotYPosi.
     */
    BoxTier(String name, Rarity rarity, int slotsSize, int rows, int cols, int slotXPosi,int stackLimit, int slotYPosi, Identifier texture, Supplier<Item> item){
        this.rarity = rarity;
        this.slotsSize = slotsSize;
        this.slotRows = rows;
        this.slotCols = cols;
        this.slotXPosi = slotXPosi;
        this.slotYPosi = slotYPosi;
        this.texture = texture;
        this.name = name;
        this.stackLimit = stackLimit;
        this.item = item;
    }

    /**
     * Each box row takes 18 pixels, then a 14-pixel gap follows: Normal gives 35+1*18+14=67 and
     * Ultimate gives 26+2*18+14=76.
     */
    public int getPlayerInventoryY() {
        return slotYPosi + slotRows * 18 + 14;
    }

    /**
     * For Normal this is 67+58=125.
     */
    public int getHotbarY() {
        return getPlayerInventoryY() + 58;
    }

    /**
     * One 18-pixel hotbar row plus a 7-pixel margin: Normal is 125+25=150, and Ultimate is
     * 76+58+25=159.
     */
    public int getScreenHeight() {
        return getHotbarY() + 18 + 7;
    }
}
