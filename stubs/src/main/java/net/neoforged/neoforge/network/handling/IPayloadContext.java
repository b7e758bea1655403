// Stand-in for NeoForge (the mod loader, not served): what a payload handler knows of where the payload came from.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {

    Player player();
}
