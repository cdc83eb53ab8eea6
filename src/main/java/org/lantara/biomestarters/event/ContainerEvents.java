package org.lantara.biomestarters.event;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;

import org.lantara.biomestarters.data.ShrineManager;
import org.lantara.biomestarters.ui.OfferingMenu;

/**
 * Saves the items put into or taken out of an offering when its menu is closed.
 */
public class ContainerEvents {

    @SubscribeEvent
    public void onContainerClose(PlayerContainerEvent.Close event) {
        if (event.getContainer() instanceof OfferingMenu && event.getEntity() instanceof ServerPlayer player) {
            ShrineManager.getOrCreate(player.getServer()).setDirty();
        }
    }
}
