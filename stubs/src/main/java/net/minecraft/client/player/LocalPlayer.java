// Stand-in for Minecraft (the game, not rebuilt): the client's player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {

    /** Null: the stand-in client has no connection; payloads go through ClientPacketDistributor. */
    public ClientPacketListener connection;

    public LocalPlayer(Level level, Inventory inventory) {
        super(level, inventory);
    }
}
