package net.cysalor.Amelet.client;

import net.cysalor.Amelet.inventory.SBContainer;
import net.cysalor.Amelet.item.data.BoxTier;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Container screen for SBContainer. The background texture is fixed per box tier when the screen
 * is built.
 */
public class DevelScreen extends AbstractContainerScreen<SBContainer> {
    private final Identifier CONTAINER_TEXTURE;
    public DevelScreen(SBContainer pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        BoxTier tier = pMenu.getTier();
        CONTAINER_TEXTURE = tier.texture;
        // The background is as tall as the tier's slot layout, and the inventory label sits above
        // the player inventory as it does on a full-height screen.
        imageHeight = tier.getScreenHeight();
        inventoryLabelY = imageHeight - 94;
    }

    @Override
    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        renderTooltip(pGuiGraphics, pMouseX, pMouseY);

    }

    @Override
    protected void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Centers the background. For example, 320 and 176 give i = 72. Integer division drops the
        // half pixel when the difference is odd.
        int i = (width - imageWidth) / 2;
        int j = (height - imageHeight) / 2;

        // Draws from texture origin 0,0, so the tier texture must be at least imageWidth by
        // imageHeight.
        pGuiGraphics.blit(CONTAINER_TEXTURE, i, j, 0, 0, imageWidth, imageHeight);
    }
}
