// Stand-in for Mojang's input constants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_I = 73;

    public enum Type {
        KEYSYM
    }
}
