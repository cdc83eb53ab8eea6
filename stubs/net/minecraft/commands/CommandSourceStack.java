// Stand-in for Minecraft; a source with no player is the console.
package net.minecraft.commands;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public record CommandSourceStack(ServerPlayer player, int permissionLevel) {
    public Player getEntity() { return player; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    /**
     * broadcastToOps is ignored; Minecraft also relays the message to operators when it is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) { send(message.get()); }
    public void sendFailure(Component message) { send(message); }
    private void send(Component message) {
        if (player != null) player.sendSystemMessage(message);
        else System.out.println("[console] " + message.getString());
    }
}
