/*
 * Registers the single payload, the client's request to accept an offering, under protocol version
 * 1.
 */
package org.lantara.biomestarters.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.lantara.biomestarters.network.packets.AcceptOfferingPacket;

/**
 * Registers the mod's payloads on the mod bus.
 */
public class PacketRegistry {

    public static void register(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");
        // playToServer means only the server receives it, and AcceptOfferingPacket.handle
        // processes it.
        registrar.playToServer(AcceptOfferingPacket.TYPE, AcceptOfferingPacket.STREAM_CODEC, AcceptOfferingPacket::handle);
    }
}
