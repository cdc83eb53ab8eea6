// Stand-in for Cobblemon.
package com.cobblemon.mod.common.pokeball;
import net.minecraft.resources.*;

public record PokeBall(ResourceLocation name) {}
