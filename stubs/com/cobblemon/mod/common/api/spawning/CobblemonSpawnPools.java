// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.spawning;
import com.cobblemon.mod.common.api.spawning.detail.*;
import java.util.*;

public class CobblemonSpawnPools {
    public static final CobblemonSpawnPools INSTANCE = new CobblemonSpawnPools();
    private final List<SpawnDetail> worldSpawnPool = new ArrayList<>();
    public List<SpawnDetail> getWORLD_SPAWN_POOL() { return worldSpawnPool; }
}
