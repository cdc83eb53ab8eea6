// Stand-in for Minecraft.
package net.minecraft.server;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    public MinecraftServer(RegistryAccess registryAccess, Biome biome, Map<String, CompoundTag> savedData) {
        this.registryAccess = registryAccess;
        overworld = new ServerLevel(this, biome, new DimensionDataStorage(savedData, registryAccess));
    }
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public RegistryAccess registryAccess() { return registryAccess; }
    /**
     * Posts no ServerTickEvent.Pre, unlike NeoForge.
     */
    public void tickServer() { overworld.tickTime(); NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this)); }
    /**
     * Only stores saved data; Minecraft also saves chunks and players.
     */
    public void saveEverything() { overworld.getDataStorage().save(); }
}
