/*
 * Keeps the world's shrine registry as SavedData in overworld storage, mapping block positions to
 * ShrineData. Commands add and remove positions; save writes each shrine under its "x, y, z"
 * string and load parses those strings back. tick checks each player's offering at each shrine
 * against overworld game time, flags elapsed waits as ready, messages online owners, and marks the
 * data dirty so the change is written on the next save.
 */
package org.lantara.biomestarters.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ShrineManager extends SavedData {
    /**
     * Also serves as the storage key, so the data lands in the world's data folder under this
     * name.
     */
    private static final String FILE_NAME = "biomestarters_shrines";
    private final Map<BlockPos, ShrineData> shrines = new HashMap<>();

    public static ShrineManager getOrCreate(MinecraftServer server) {
        DimensionDataStorage storage = server.overworld().getDataStorage();
        // Always uses overworld storage, so one registry serves the server and its position keys
        // carry no dimension.
        return storage.computeIfAbsent(new Factory<>(ShrineManager::new, ShrineManager::load), FILE_NAME);
    }

    public boolean addShrine(BlockPos pos) {
        if (shrines.containsKey(pos)) {
            return false;
        }
        shrines.put(pos, new ShrineData());
        // setDirty tells SavedData to write on the next world save; without it the new shrine
        // would be lost on restart unless another change marked the data dirty.
        setDirty();
        return true;
    }

    public boolean removeShrine(BlockPos pos) {
        if (shrines.containsKey(pos)) {
            shrines.remove(pos);
            setDirty();
            return true;
        }
        return false;
    }

    public boolean isShrine(BlockPos pos) {
        return shrines.containsKey(pos);
    }

    public ShrineData getShrineData(BlockPos pos) {
        return shrines.get(pos);
    }

    public Map<BlockPos, ShrineData> getShrines() {
        return shrines;
    }

    /**
     * toShortString yields "x, y, z", for example BlockPos(10, 64, -3) becomes "10, 64, -3", the
     * form load splits apart.
     */
    public CompoundTag save(CompoundTag compoundTag, HolderLookup.Provider provider) {
        CompoundTag shrinesTag = new CompoundTag();
        shrines.forEach((pos, data) -> {
            shrinesTag.put(pos.toShortString(), data.serializeNBT(provider));
        });
        compoundTag.put("Shrines", shrinesTag);
        return compoundTag;
    }

    public static ShrineManager load(CompoundTag compoundTag, HolderLookup.Provider provider) {
        ShrineManager manager = new ShrineManager();
        CompoundTag shrinesTag = compoundTag.getCompound("Shrines");
        for (String key : shrinesTag.getAllKeys()) {
            // "10, 64, -3" splits into ["10", "64", "-3"]; a key with any other piece count is
            // skipped, and one with a non-numeric piece is dropped by the catch below.
            String[] components = key.split(", ");
            if (components.length == 3) {
                try {
                    int x = Integer.parseInt(components[0]);
                    int y = Integer.parseInt(components[1]);
                    int z = Integer.parseInt(components[2]);
                    BlockPos pos = new BlockPos(x, y, z);
                    ShrineData data = new ShrineData();
                    data.deserializeNBT(provider, shrinesTag.getCompound(key));
                    manager.shrines.put(pos, data);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return manager;
    }

    /**
     * Game time counts ticks. Example: with waitingUntil 24000 nothing changes at tick 23999; at
     * 24000 the offering becomes ready and its owner is told once.
     */
    public void tick(MinecraftServer server) {
        long currentTime = server.overworld().getGameTime();
        boolean needsSave = false;

        for (Map.Entry<BlockPos, ShrineData> shrineEntry : shrines.entrySet()) {
            BlockPos shrinePos = shrineEntry.getKey();
            ShrineData shrineData = shrineEntry.getValue();
            for (Map.Entry<UUID, PlayerOfferingData> offeringEntry : shrineData.getPlayerOfferings().entrySet()) {
                UUID playerUUID = offeringEntry.getKey();
                PlayerOfferingData offeringData = offeringEntry.getValue();

                // Requiring not-yet-ready makes the switch happen once, since readyToClaim true
                // excludes the entry on later ticks.
                if (offeringData.isWaiting() && !offeringData.isReadyToClaim()) {
                    if (currentTime >= offeringData.getWaitingUntil()) {
                        offeringData.setReadyToClaim(true);
                        needsSave = true;

                        // getPlayer returns null for offline players; their offering is still
                        // flagged ready, but they receive no message from this tick.
                        ServerPlayer player = server.getPlayerList().getPlayer(playerUUID);
                        if (player != null) {
                            player.sendSystemMessage(Component.literal("§aYou sense a presence near the shrine at " + shrinePos.toShortString() + ". You should go check on it."));
                        }
                    }
                }
            }
        }

        // Collecting changes in needsSave marks the data dirty at most once per call, however many
        // offerings became ready.
        if (needsSave) {
            this.setDirty();
        }
    }
}
