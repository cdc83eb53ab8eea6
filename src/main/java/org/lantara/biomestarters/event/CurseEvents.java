/*
 * On a server-side right-click, a cursed player who clicks a registered shrine gets an action-bar
 * refusal and the event is cancelled, so no menu opens; other players and other blocks pass
 * through.
 */
package org.lantara.biomestarters.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.lantara.biomestarters.attachments.ModAttachments;
import org.lantara.biomestarters.data.ShrineManager;

/**
 * Shrines turn away cursed players.
 */
public class CurseEvents {

    // Runs before PlayerInteractionEvents, which the cancelled event does not reach.
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().isClientSide() || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // The attachment is checked first, so the shrine lookup runs only for cursed players.
        if (player.getData(ModAttachments.CURSED)
                && ShrineManager.getOrCreate(player.getServer()).isShrine(event.getHitVec().getBlockPos())) {
            player.sendSystemMessage(Component.literal("§cThe shrine turns away from you."), true);
            event.setCanceled(true);
        }
    }
}
