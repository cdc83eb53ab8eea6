// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.*;

public abstract class PlayerContainerEvent extends Event {
    public static class Close extends PlayerContainerEvent {
        private final Player player;
        private final AbstractContainerMenu container;
        public Close(Player player, AbstractContainerMenu container) { this.player = player; this.container = container; }
        public Player getEntity() { return player; }
        public AbstractContainerMenu getContainer() { return container; }
    }
}
