// Stand-in for Minecraft's random source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double nextDouble();

    static RandomSource create() {
        return new Random()::nextDouble;
    }
}
