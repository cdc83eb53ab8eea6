/*
 * Holds one shrine's offering state per player, keyed by player UUID, and converts it to and from
 * a compound tag whose keys are the UUID strings and whose values are each player's
 * PlayerOfferingData tag.
 */
package org.lantara.biomestarters.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class ShrineData {
    private final Map<UUID, PlayerOfferingData> playerOfferings = new HashMap<>();

    public PlayerOfferingData getOrCreatePlayerOffering(UUID playerUUID) {
        // On first access the entry is created and stored, so the result is never null and later
        // changes to it stay in the map.
        return playerOfferings.computeIfAbsent(playerUUID, uuid -> new PlayerOfferingData());
    }

    /**
     * Returns the live map, not a copy; ShrineManager.tick iterates it and changes entries through
     * it.
     */
    public Map<UUID, PlayerOfferingData> getPlayerOfferings() {
        return playerOfferings;
    }

    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag nbt = new CompoundTag();
        playerOfferings.forEach((uuid, data) -> {
            nbt.put(uuid.toString(), data.serializeNBT(provider));
        });
        return nbt;
    }

    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        // Clearing first makes the tag fully replace prior state instead of merging with it.
        this.playerOfferings.clear();
        for (String key : nbt.getAllKeys()) {
            // UUID.fromString throws IllegalArgumentException for a key not in UUID form, and this
            // method does not catch it.
            UUID uuid = UUID.fromString(key);
            PlayerOfferingData data = new PlayerOfferingData();
            data.deserializeNBT(provider, nbt.getCompound(key));
            this.playerOfferings.put(uuid, data);
        }
    }
}
