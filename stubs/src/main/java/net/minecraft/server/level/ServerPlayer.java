// Stand-in for Minecraft (the game, not rebuilt): the integrated server's player, which shares the client
// player's inventory and open menu.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {

    public ServerPlayer(Level level, Inventory inventory) {
        super(level, inventory);
    }
}
