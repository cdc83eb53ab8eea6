// Stand-in for Minecraft.
package net.minecraft.world.level.storage;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> files;
    private final HolderLookup.Provider registries;
    public DimensionDataStorage(Map<String, CompoundTag> files, HolderLookup.Provider registries) { this.files = files; this.registries = registries; }
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> files.containsKey(key)
                ? factory.deserializer().apply(files.get(key), registries) : factory.constructor().get());
    }
    /**
     * Writes into the supplied map; Minecraft writes each dirty entry to a file.
     */
    public void save() {
        cache.forEach((name, data) -> {
            if (data.isDirty()) files.put(name, data.save(new CompoundTag(), registries));
            data.setDirty(false);
        });
    }
}
