// Stand-in for Minecraft.
package net.minecraft.network;
import io.netty.buffer.*;
import net.minecraft.core.*;

/**
 * Unlike Minecraft's, holds no registry access.
 */
public class RegistryFriendlyByteBuf extends DuplicatedByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
    public void writeBlockPos(BlockPos pos) { BlockPos.STREAM_CODEC.encode(this, pos); }
    public BlockPos readBlockPos() { return BlockPos.STREAM_CODEC.decode(this); }
}
