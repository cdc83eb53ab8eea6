// Stand-in for Minecraft.
package net.minecraft.world.phys;
import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    public BlockHitResult(BlockPos pos) { super(Type.BLOCK); this.pos = pos; }
    public BlockPos getBlockPos() { return pos; }
}
