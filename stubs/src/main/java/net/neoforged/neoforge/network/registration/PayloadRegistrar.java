// Stand-in for NeoForge (the mod loader, not served): registers payload types with their codec, handler and
// network version, where the stand-in's packet distributor finds them.
package net.neoforged.neoforge.network.registration;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {

    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, String version,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    private static final Map<CustomPacketPayload.Type<?>, Registration<?>> SERVERBOUND = new LinkedHashMap<>();

    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        SERVERBOUND.put(type, new Registration<>(type, version, codec, handler));
        return this;
    }

    /** The payloads a client may send to the server. */
    public static Collection<Registration<?>> serverbound() {
        return SERVERBOUND.values();
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> Registration<T> serverbound(CustomPacketPayload.Type<T> type) {
        return (Registration<T>) SERVERBOUND.get(type);
    }
}
