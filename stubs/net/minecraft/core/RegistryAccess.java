// Stand-in for Minecraft.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;

public record RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) implements HolderLookup.Provider {
    /**
     * Throws NullPointerException, where Minecraft throws IllegalStateException.
     */
    public <T> Registry<T> registryOrThrow(ResourceKey<Registry<T>> key) { return (Registry<T>) Objects.requireNonNull(registries.get(key), "registry"); }
}
