// Stand-in for Minecraft's horizontal directions.
package net.minecraft.core;

public enum Direction {
    /**
     * Only two of Minecraft's six directions exist here.
     */
    EAST(1, 0), SOUTH(0, 1);

    final int stepX;
    final int stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }
}
