// Stand-in for NeoForge.
package net.neoforged.neoforge.event.level;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public abstract class BlockEvent extends Event {
    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        private final Level level;
        private final BlockPos pos;
        private final Player player;
        public BreakEvent(Level level, BlockPos pos, Player player) { this.level = level; this.pos = pos; this.player = player; }
        public Level getLevel() { return level; }
        public BlockPos getPos() { return pos; }
        public Player getPlayer() { return player; }
    }
}
