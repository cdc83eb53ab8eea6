// Stand-in for Minecraft.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public record Slot(SimpleContainer container, int index, int x, int y) {
    public ItemStack getItem() { return container.getItem(index); }
    /**
     * Skips the setChanged call that Minecraft's Slot.set makes.
     */
    public void set(ItemStack stack) { container.setItem(index, stack); }
}
