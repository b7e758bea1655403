// Stand-in for Minecraft (the game, not rebuilt): a furnace-like menu: ingredient, fuel and result, then the
// player's main inventory and hotbar.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbstractFurnaceMenu extends AbstractContainerMenu {

    protected AbstractFurnaceMenu(Inventory playerInventory) {
        SimpleContainer furnace = new SimpleContainer(3);
        addSlot(new Slot(furnace, 0, 56, 17));
        addSlot(new Slot(furnace, 1, 56, 53));
        addSlot(outputSlot(furnace, 2, 116, 35));
        addStandardInventorySlots(playerInventory, 8, 84);
    }
}
