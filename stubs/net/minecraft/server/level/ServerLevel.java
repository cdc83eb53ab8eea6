// Stand-in for Minecraft.
package net.minecraft.server.level;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final Biome biome;
    private final DimensionDataStorage dataStorage;
    public ServerLevel(MinecraftServer server, Biome biome, DimensionDataStorage dataStorage) { this.server = server; this.biome = biome; this.dataStorage = dataStorage; }
    /**
     * Gives the same biome at every position, unlike a real level.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return () -> biome; }
    public RegistryAccess registryAccess() { return server.registryAccess(); }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public void tickTime() { gameTime++; }
}
