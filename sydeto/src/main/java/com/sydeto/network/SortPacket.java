/*
 * Carries one sort request: the zone to sort plus the favorite menu slot indices. CODEC writes the
 * zone, then a VarInt count, then that many VarInt slots, and decode reads them back in the same
 * order. Both sides cap the count at 256, which bounds the array a received packet can allocate.
 */
package com.sydeto.network;

import com.sydeto.util.InventorySorter;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Single sort request payload.
 * Optional favoriteMenuSlots are sent along with the request, capped at 256 entries.
 */
public record SortPacket(InventorySorter.SortZone zone, int[] favoriteMenuSlots) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SortPacket> TYPE =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("sydeto", "sort_request"));

    public static final StreamCodec<FriendlyByteBuf, SortPacket> CODEC = new StreamCodec<>() {
        @Override
        public void encode(FriendlyByteBuf buf, SortPacket packet) {
            // writeEnum sends the constant's ordinal, so both ends need the same SortZone constant
            // order.
            buf.writeEnum(packet.zone());
            // A null array is sent as an empty list, so a decoded packet always holds a non-null
            // array.
            int[] favs = packet.favoriteMenuSlots() != null ? packet.favoriteMenuSlots() : new int[0];
            // With 300 favorites, only the first 256 are written and the rest are dropped.
            int favCount = Math.min(favs.length, 256);
            buf.writeVarInt(favCount);
            for (int i = 0; i < favCount; i++) {
                buf.writeVarInt(favs[i]);
            }
        }

        @Override
        public SortPacket decode(FriendlyByteBuf buf) {
            InventorySorter.SortZone zone = buf.readEnum(InventorySorter.SortZone.class);
            int favCount = buf.readVarInt();
            // A negative count becomes 0 and anything above 256 becomes 256.
            favCount = Math.max(0, Math.min(favCount, 256));
            int[] favs = new int[favCount];
            for (int i = 0; i < favCount; i++) {
                favs[i] = buf.readVarInt();
            }
            return new SortPacket(zone, favs);
        }
    };

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
