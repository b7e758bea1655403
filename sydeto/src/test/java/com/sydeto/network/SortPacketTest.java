/*
 * Checks that a round trip through SortPacket's codec keeps the zone, cuts the favourite slot list
 * to its first 256 entries and turns a null list into an empty array.
 */
package com.sydeto.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sydeto.util.InventorySorter.SortZone;

import io.netty.buffer.Unpooled;

import java.util.stream.IntStream;

import net.minecraft.network.FriendlyByteBuf;

import org.junit.jupiter.api.Test;

class SortPacketTest {

    @Test
    void atMost256FavoritesTravelAndANullArrayArrivesEmpty() {
        SortPacket many = roundTrip(new SortPacket(SortZone.CONTAINER, IntStream.range(0, 300).toArray()));
        assertEquals(SortZone.CONTAINER, many.zone());
        assertArrayEquals(IntStream.range(0, 256).toArray(), many.favoriteMenuSlots());

        SortPacket none = roundTrip(new SortPacket(SortZone.HOTBAR, null));
        assertEquals(SortZone.HOTBAR, none.zone());
        assertArrayEquals(new int[0], none.favoriteMenuSlots());
    }

    private static SortPacket roundTrip(SortPacket packet) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        SortPacket.CODEC.encode(buf, packet);
        return SortPacket.CODEC.decode(buf);
    }
}
