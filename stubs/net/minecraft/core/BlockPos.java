// Stand-in for Minecraft.
package net.minecraft.core;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;

public record BlockPos(int x, int y, int z) {
    /**
     * Writes three ints; Minecraft packs the position into one long.
     */
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = new StreamCodec<>() {
        public BlockPos decode(ByteBuf buf) { return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()); }
        public void encode(ByteBuf buf, BlockPos pos) { buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z); }
    };
    public String toShortString() { return x + ", " + y + ", " + z; }
}
