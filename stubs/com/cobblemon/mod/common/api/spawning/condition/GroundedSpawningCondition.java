// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.spawning.condition;
import com.cobblemon.mod.common.api.conditional.*;
import java.util.*;
import net.minecraft.world.level.biome.*;

public record GroundedSpawningCondition(Set<RegistryLikeIdentifierCondition<Biome>> getBiomes) {}
