// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import net.minecraft.world.*;

public class Inventory extends SimpleContainer {
    /**
     * Holds only the main slots; Minecraft adds armor and offhand slots.
     */
    public Inventory() { super(36); }
}
