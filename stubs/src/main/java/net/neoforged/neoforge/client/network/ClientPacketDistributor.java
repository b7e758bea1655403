// Stand-in for NeoForge (the mod loader, not served): sends a payload to the integrated server: writes it with
// its registered codec, reads it back with the same codec and calls its handler with the server's player.
package net.neoforged.neoforge.client.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {

    private ClientPacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload) {
        send(payload.type(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(CustomPacketPayload.Type<T> type, CustomPacketPayload payload) {
        PayloadRegistrar.Registration<T> registration = PayloadRegistrar.serverbound(type);
        if (registration == null) {
            throw new IllegalStateException("Payload " + type.id() + " was not registered to the server");
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buf, (T) payload);
        T received = registration.codec().decode(buf);
        registration.handler().handle(received, () -> Minecraft.getInstance().getServerPlayer());
    }
}
