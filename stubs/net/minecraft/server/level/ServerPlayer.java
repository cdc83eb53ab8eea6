// Stand-in for Minecraft.
package net.minecraft.server.level;
import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final String name;
    public final List<String> messages = new ArrayList<>();
    public RegistryFriendlyByteBuf menuData;
    public ServerPlayer(MinecraftServer server, String name) { super(server.overworld()); this.server = server; this.name = name; }
    public MinecraftServer getServer() { return server; }
    public ServerLevel serverLevel() { return server.overworld(); }
    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        // The window id is always 1; Minecraft increments a per-player counter.
        containerMenu = provider.createMenu(1, getInventory(), this);
        menuData = new RegistryFriendlyByteBuf(Unpooled.buffer());
        extraData.accept(menuData);
    }
    public void closeContainer() { NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, containerMenu)); containerMenu = null; }
    public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }
    /**
     * overlay is ignored; Minecraft shows such messages above the hotbar.
     */
    public void sendSystemMessage(Component message, boolean overlay) {
        messages.add(message.getString());
        System.out.println("[to " + name + "] " + message.getString());
    }
}
