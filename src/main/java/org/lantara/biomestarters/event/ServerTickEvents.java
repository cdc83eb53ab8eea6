/*
 * Runs the shrine manager's tick once at the end of every server tick, passing the server along.
 */
package org.lantara.biomestarters.event;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.lantara.biomestarters.data.ShrineManager;

/**
 * Marks offerings ready once their wait is over.
 */
public class ServerTickEvents {

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        ShrineManager.getOrCreate(event.getServer()).tick(event.getServer());
    }
}
