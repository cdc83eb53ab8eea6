// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        private final Player player;
        private final BlockHitResult hitVec;
        public RightClickBlock(Player player, BlockHitResult hitVec) { this.player = player; this.hitVec = hitVec; }
        public Player getEntity() { return player; }
        public Level getLevel() { return player.level(); }
        public BlockHitResult getHitVec() { return hitVec; }
    }
}
