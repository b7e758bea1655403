// Stand-in for Minecraft (the game, not rebuilt): a player's inventory: hotbar 0..8, main 9..35, armor 36..39
// (feet to head), offhand 40.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {

    public Inventory() {
        super(41);
    }
}
