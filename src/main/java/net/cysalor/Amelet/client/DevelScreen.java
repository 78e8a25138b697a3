package net.cysalor;

import net.cysalor.inventory.SBContainer;
import net.cysalor.item.data.BoxTier;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Container screen for SBContainer. The background texture is fixed per box tier when the screen
 * is built.
 */
public class DevelScreen extends AbstractContainerScreen<SBContainer> {
    private final ResourceLocation CONTAINER_TEXTURE;
    public DevelScreen(SBContainer pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        BoxTier tier = pMenu.getTier();
        CONTAINER_TEXTURE = tier.texture;
        // Runs once per screen instance, so m_7286_ reads a value one greater than the parent
        // constructor set.
        f_97727_++;
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        m_280072_(pGuiGraphics, pMouseX, pMouseY);

    }

    @Override
    protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Centers the background. For example, 320 and 176 give i = 72. Integer division drops the
        // half pixel when the difference is odd.
        int i = (f_96543_ - f_97726_) / 2;
        int j = (f_96544_ - f_97727_) / 2;

        // Draws from texture origin 0,0, so the tier texture must be at least f_97726_ by
        // f_97727_.
        pGuiGraphics.m_280218_(CONTAINER_TEXTURE, i, j, 0, 0, f_97726_, f_97727_);
    }
}
