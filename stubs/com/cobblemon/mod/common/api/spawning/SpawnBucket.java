// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.spawning;
public record SpawnBucket(String getName) {}
