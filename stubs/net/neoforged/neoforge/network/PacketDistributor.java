// Stand-in for NeoForge; connection is the sending player.
package net.neoforged.neoforge.network;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
    public static ServerPlayer connection;
    public static void sendToServer(CustomPacketPayload payload) {
        // Calls the handler directly, whereas NeoForge sends it over the network.
        PayloadRegistrar.SERVER_BOUND.get(payload.type()).accept(payload, connection);
    }
}
