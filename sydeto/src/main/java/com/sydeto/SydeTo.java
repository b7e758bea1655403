/*
 * Registers a client-to-server sort payload on the mod event bus and, for each payload received,
 * passes the sending player, the zone and the favorite menu slots to InventorySorter.sortZone.
 */
package com.sydeto;

import com.sydeto.network.SortPacket;
import com.sydeto.util.InventorySorter;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("sydeto")
public class SydeTo {

  public static final String MOD_ID = "sydeto";

  public SydeTo(IEventBus modBus) {
    // Payloads can only be registered while RegisterPayloadHandlersEvent fires, so the handler is
    // hooked onto the mod bus here.
    modBus.addListener(SydeTo::registerPayloads);
  }

  // ── Payload registration ─────────────────────────────────────────────────

  private static void registerPayloads(RegisterPayloadHandlersEvent event) {
    // The payloads are registered under version "1", which the client and server must share.
    PayloadRegistrar registrar = event.registrar("1");

    // SortPacket: client → server, triggers sorting for the given zone
    registrar.playToServer(
        SortPacket.TYPE,
        SortPacket.CODEC,
        (SortPacket payload, IPayloadContext context) -> InventorySorter.sortZone(context.player(), payload.zone(), payload.favoriteMenuSlots())
    );
  }
}
