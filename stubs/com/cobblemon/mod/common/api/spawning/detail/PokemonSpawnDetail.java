// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.spawning.detail;
import com.cobblemon.mod.common.api.pokemon.*;
import com.cobblemon.mod.common.api.spawning.*;
import com.cobblemon.mod.common.api.spawning.condition.*;
import java.util.*;

public record PokemonSpawnDetail(SpawnBucket getBucket, List<GroundedSpawningCondition> getConditions, PokemonProperties getPokemon) implements SpawnDetail {}
