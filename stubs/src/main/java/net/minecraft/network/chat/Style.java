// Stand-in for Minecraft's text style.
package net.minecraft.network.chat;

/**
 * Holds only colour, bold and italic; Minecraft's Style also has underline, strikethrough, font
 * and click and hover events.
 */
public record Style(Integer color, boolean bold, boolean italic) {
    public static final Style EMPTY = new Style(null, false, false);

    public Style withColor(int rgb) {
        return new Style(rgb, bold, italic);
    }

    public Style withBold(boolean value) {
        return new Style(color, value, italic);
    }

    public Style withItalic(boolean value) {
        return new Style(color, bold, value);
    }
}
