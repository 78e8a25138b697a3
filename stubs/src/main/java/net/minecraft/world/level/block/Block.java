// Stand-in for Minecraft's block: a solid or empty cell of the flat world.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final BlockState defaultState;

    public Block(boolean solid) {
        this.defaultState = new BlockState(solid);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public Item asItem() {
        return Items.AIR;
    }
}
