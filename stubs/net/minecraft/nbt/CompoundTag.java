// Stand-in for Minecraft.
package net.minecraft.nbt;
import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();
    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
    public long getLong(String key) { return values.get(key) instanceof Long value ? value : 0L; }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
    /**
     * The type argument is ignored; Minecraft returns an empty list when the elements are of
     * another type.
     */
    public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag value ? value : new ListTag(); }
    public Set<String> getAllKeys() { return values.keySet(); }
}
