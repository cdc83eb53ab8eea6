// Stand-in for Minecraft.
package net.minecraft.server.players;
import java.util.*;
import net.minecraft.server.level.*;

public class PlayerList {
    private final Map<UUID, ServerPlayer> players = new HashMap<>();
    /**
     * Only maps UUID to player, unlike Minecraft's join handling.
     */
    public void placeNewPlayer(ServerPlayer player) { players.put(player.getUUID(), player); }
    public ServerPlayer getPlayer(UUID uuid) { return players.get(uuid); }
}
