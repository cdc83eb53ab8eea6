// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.spawning.detail;
public interface SpawnDetail {}
