/*
 * Holds one player's state at one shrine: a nine-slot container for the offered items and a
 * pending reward made of a species name, a ball id, an end tick and a ready flag. Whether the
 * player is waiting rests only on the species string being non-empty. serializeNBT and
 * deserializeNBT use the same five keys, so a saved offering loads back whole.
 */
package org.lantara.biomestarters.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.SimpleContainer;

/**
 * One player's offering at one shrine: the items in the offering grid and the pending reward.
 */
public class PlayerOfferingData {
    /**
     * Nine slots, matching the 3×3 grid that OfferingMenu lays over container indices 0 to 8.
     */
    private final SimpleContainer offeringInventory = new SimpleContainer(9);
    private String pendingRewardSpecies = "";
    private String pendingRewardBall = "";
    private long waitingUntil;
    private boolean readyToClaim;

    public SimpleContainer getOfferingInventory() {
        return offeringInventory;
    }

    public String getPendingRewardSpecies() {
        return pendingRewardSpecies;
    }

    public void setPendingRewardSpecies(String pendingRewardSpecies) {
        this.pendingRewardSpecies = pendingRewardSpecies;
    }

    public String getPendingRewardBall() {
        return pendingRewardBall;
    }

    public void setPendingRewardBall(String pendingRewardBall) {
        this.pendingRewardBall = pendingRewardBall;
    }

    // In overworld game ticks.
    public long getWaitingUntil() {
        return waitingUntil;
    }

    public void setWaitingUntil(long waitingUntil) {
        this.waitingUntil = waitingUntil;
    }

    public boolean isReadyToClaim() {
        return readyToClaim;
    }

    public void setReadyToClaim(boolean readyToClaim) {
        this.readyToClaim = readyToClaim;
    }

    // From the accepted offering until the reward is claimed.
    public boolean isWaiting() {
        return !pendingRewardSpecies.isEmpty();
    }

    /**
     * Only the four reward fields return to their defaults, which makes isWaiting false; the items
     * in the container are left as they are.
     */
    public void reset() {
        pendingRewardSpecies = "";
        pendingRewardBall = "";
        waitingUntil = 0;
        readyToClaim = false;
    }

    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag nbt = new CompoundTag();
        nbt.put("Inventory", offeringInventory.createTag(provider));
        nbt.putString("PendingRewardSpecies", pendingRewardSpecies);
        nbt.putString("PendingRewardBall", pendingRewardBall);
        nbt.putLong("WaitingUntil", waitingUntil);
        nbt.putBoolean("ReadyToClaim", readyToClaim);
        return nbt;
    }

    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
        // Missing keys read back as empty strings, 0 and false, so a tag without them loads as not
        // waiting.
        offeringInventory.fromTag(nbt.getList("Inventory", Tag.TAG_COMPOUND), provider);
        pendingRewardSpecies = nbt.getString("PendingRewardSpecies");
        pendingRewardBall = nbt.getString("PendingRewardBall");
        waitingUntil = nbt.getLong("WaitingUntil");
        readyToClaim = nbt.getBoolean("ReadyToClaim");
    }
}
