// Stand-in for Minecraft (the game, not rebuilt): a chest's menu: its rows of 9, then the player's main
// inventory and hotbar.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {

    private final int rows;

    public ChestMenu(Inventory playerInventory, Container container, int rows) {
        this.rows = rows;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 9; column++) {
                addSlot(new Slot(container, column + row * 9, 8 + column * 18, 18 + row * 18));
            }
        }
        addStandardInventorySlots(playerInventory, 8, 103 + (rows - 4) * 18);
    }

    public int getRowCount() {
        return rows;
    }
}
