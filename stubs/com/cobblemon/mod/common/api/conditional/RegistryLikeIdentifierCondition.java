// Stand-in for Cobblemon.
package com.cobblemon.mod.common.api.conditional;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record RegistryLikeIdentifierCondition<T>(ResourceLocation identifier) {
    public boolean fits(T value, Registry<T> registry) { return identifier.equals(registry.getKey(value)); }
}
