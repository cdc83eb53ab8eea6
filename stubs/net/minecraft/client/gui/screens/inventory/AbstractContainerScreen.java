// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    public final List<Button> renderables = new ArrayList<>();
    protected final T menu;
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;
    /**
     * The title is dropped here, while Minecraft's screen keeps it.
     */
    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { this.menu = menu; }
    public final void init(int width, int height) { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; init(); }
    protected void init() {}
    protected <W extends Button> W addRenderableWidget(W widget) { renderables.add(widget); return widget; }
    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);
}
