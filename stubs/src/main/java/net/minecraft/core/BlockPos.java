// Stand-in for Minecraft's block position.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Within each ring this stub lists positions row by row and in a new list, rather than walking
 * around the ring as Minecraft does.
 */
public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos above() {
        return above(1);
    }

    public BlockPos above(int distance) {
        return new BlockPos(getX, getY + distance, getZ);
    }

    public BlockPos immutable() {
        return this;
    }

    public static Iterable<BlockPos> spiralAround(BlockPos center, int size, Direction first, Direction second) {
        List<BlockPos> positions = new ArrayList<>(List.of(center));
        for (int ring = 1; ring <= size; ring++) {
            for (int a = -ring; a <= ring; a++) {
                for (int b = -ring; b <= ring; b++) {
                    if (Math.max(Math.abs(a), Math.abs(b)) == ring) {
                        positions.add(new BlockPos(center.getX + a * first.stepX + b * second.stepX, center.getY,
                                center.getZ + a * first.stepZ + b * second.stepZ));
                    }
                }
            }
        }
        return positions;
    }
}
