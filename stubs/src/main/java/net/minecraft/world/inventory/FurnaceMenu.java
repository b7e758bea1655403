// Stand-in for Minecraft (the game, not rebuilt): a furnace's menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class FurnaceMenu extends AbstractFurnaceMenu {

    public FurnaceMenu(Inventory playerInventory) {
        super(playerInventory);
    }
}
