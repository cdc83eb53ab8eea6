/*
 * Draws the offering menu on the vanilla dispenser texture, whose 3×3 grid lines up with the
 * menu's slot positions, and adds one Accept button. Pressing it only sends the shrine position to
 * the server and changes nothing on the client.
 */
package org.lantara.biomestarters.ui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lantara.biomestarters.network.packets.AcceptOfferingPacket;

/**
 * Client screen of the offering menu, drawn on the vanilla dispenser background.
 */
public class OfferingScreen extends AbstractContainerScreen<OfferingMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/container/dispenser.png");

    public OfferingScreen(OfferingMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void init() {
        // super.init must run first: it sets leftPos and topPos, which the button's bounds below
        // are offset from.
        super.init();
        // Only the shrine position is sent; the server reads its own copy of the grid.
        addRenderableWidget(Button.builder(Component.literal("Accept"),
                        button -> PacketDistributor.sendToServer(new AcceptOfferingPacket(menu.getShrinePos())))
                .bounds(leftPos + 120, topPos + 34, 48, 20)
                .build());
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Copies the texture from its corner at imageWidth by imageHeight, which keep their
        // defaults of 176 by 166, the dispenser image's size.
        guiGraphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
    }
}
