// Stand-in for Cobblemon; player data is kept in memory, so saving writes nothing.
package com.cobblemon.mod.common;
import com.cobblemon.mod.common.api.storage.player.*;
import com.cobblemon.mod.common.pokemon.*;
import java.util.*;
import net.minecraft.server.level.*;

public class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    private final PlayerDataManager playerDataManager = new PlayerDataManager();
    private final Storage storage = new Storage();
    public PlayerDataManager getPlayerDataManager() { return playerDataManager; }
    public Storage getStorage() { return storage; }
    public static class PlayerDataManager {
        private final Map<UUID, GeneralPlayerData> generalData = new HashMap<>();
        public GeneralPlayerData getGenericData(ServerPlayer player) { return generalData.computeIfAbsent(player.getUUID(), uuid -> new GeneralPlayerData()); }
        public void saveSingle(GeneralPlayerData data, String storeType) {}
    }
    public static class Storage {
        private final Map<UUID, List<Pokemon>> parties = new HashMap<>();
        /**
         * The party here is a plain list with no size limit, unlike Cobblemon, whose party store
         * has six slots.
         */
        public List<Pokemon> getParty(ServerPlayer player) { return parties.computeIfAbsent(player.getUUID(), uuid -> new ArrayList<>()); }
    }
}
