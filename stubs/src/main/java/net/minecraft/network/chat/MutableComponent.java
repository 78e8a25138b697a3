// Stand-in for Minecraft's mutable chat component: literal text or a translation key, with a style.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    private final String translationKey;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String translationKey) {
        this.text = text;
        this.translationKey = translationKey;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
