// Stand-in for Minecraft's GUI drawing context: keeps the texture blits it was asked for.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphics {
    public final List<Blit> blits = new ArrayList<>();

    public void blit(Identifier texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public record Blit(Identifier texture, int x, int y, int u, int v, int width, int height) {
    }
}
