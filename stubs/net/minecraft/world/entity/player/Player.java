// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public class Player {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final Inventory inventory = new Inventory();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private double x, y, z;
    public BlockPos lookingAt;
    public AbstractContainerMenu containerMenu;
    public Player(Level level) { this.level = level; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    private double distanceTo(BlockPos pos) { return Math.sqrt(Math.pow(pos.x() + 0.5 - x, 2) + Math.pow(pos.y() + 0.5 - y, 2) + Math.pow(pos.z() + 0.5 - z, 2)); }
    public HitResult pick(double range, float partialTick, boolean hitFluids) {
        return lookingAt != null && distanceTo(lookingAt) <= range ? new BlockHitResult(lookingAt) : new HitResult(HitResult.Type.MISS);
    }
    /**
     * Measures from the stored position to the block centre; Minecraft measures from the eyes to
     * the block's box, with a reach attribute that defaults to 4.5.
     */
    public boolean canInteractWithBlock(BlockPos pos, double extraReach) { return distanceTo(pos) <= 4.5 + extraReach; }
    public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue().get()); }
    public <T> void setData(Supplier<AttachmentType<T>> type, T value) { attachments.put(type.get(), value); }
}
