/*
 * Builds the offering menu: slots 0–8 are the offering grid, 9–35 the main inventory and 36–44 the
 * hotbar. The server passes the real container and position; the client builds the same layout on
 * a blank nine-slot container with the position from the open-menu buffer, and vanilla slot
 * syncing fills it in. Shift-click moves nothing, and the menu closes once the shrine is out of
 * reach.
 */
package org.lantara.biomestarters.ui;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.lantara.biomestarters.core.MenuTypes;

/**
 * One shrine's 3×3 offering grid above the player's inventory, laid out as in the dispenser screen.
 */
public class OfferingMenu extends AbstractContainerMenu {
    private final BlockPos shrinePos;

    // Client side: the shrine position comes from the open-menu buffer.
    public OfferingMenu(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf buf) {
        this(windowId, playerInventory, new SimpleContainer(9), buf.readBlockPos());
    }

    public OfferingMenu(int windowId, Inventory playerInventory, SimpleContainer offeringInventory, BlockPos shrinePos) {
        super(MenuTypes.OFFERING_MENU.get(), windowId);
        this.shrinePos = shrinePos;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Grid cell (col, row) is container index col + row*3 at x = 62 + col*18, y = 17 +
                // row*18; the centre cell, index 4, sits at (80, 35).
                addSlot(new Slot(offeringInventory, col + row * 3, 62 + col * 18, 17 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices start at 9; the last cell, row 2 column 8, is 8 + 18 + 9
                // = 35.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0–8 go in one row at y = 142, below the main inventory.
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public BlockPos getShrinePos() {
        return shrinePos;
    }

    // Shift-click moves nothing.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    // The same reach as the accept packet's check.
    @Override
    public boolean stillValid(Player player) {
        // The 1.0 is added to the player's normal block interaction range.
        return player.canInteractWithBlock(shrinePos, 1.0);
    }
}
