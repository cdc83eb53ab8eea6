/*
 * Guards shrine blocks on the server: breaking one is cancelled, and the breaker is cursed and
 * told so in chat.
 */
package org.lantara.biomestarters.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

import org.lantara.biomestarters.attachments.ModAttachments;
import org.lantara.biomestarters.data.ShrineManager;

/**
 * Only /biomestarter shrine delete removes a shrine; breaking its block is refused and curses.
 */
public class ShrineBlockEvents {

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel().isClientSide() || !(event.getPlayer() instanceof ServerPlayer player)) {
            return;
        }
        if (ShrineManager.getOrCreate(player.getServer()).isShrine(event.getPos())) {
            event.setCanceled(true);
            // The curse is set although the block survives; CurseEvents then refuses this player
            // at every shrine until death drops the attachment.
            player.setData(ModAttachments.CURSED, true);
            player.sendSystemMessage(Component.literal("§cThe shrine resists you, and a curse falls upon you."));
        }
    }
}
