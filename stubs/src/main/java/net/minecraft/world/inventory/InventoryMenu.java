// Stand-in for Minecraft (the game, not rebuilt): the player's own menu: crafting result, 2x2 crafting grid,
// armor, main inventory, hotbar, offhand.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {

    public InventoryMenu(Inventory inventory) {
        addSlot(outputSlot(new ResultContainer(), 0, 154, 28));
        CraftingContainer grid = new CraftingGrid();
        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 2; column++) {
                addSlot(new Slot(grid, column + row * 2, 98 + column * 18, 18 + row * 18));
            }
        }
        for (int i = 0; i < 4; i++) {
            addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        }
        addStandardInventorySlots(inventory, 8, 84);
        addSlot(new Slot(inventory, 40, 77, 62));
    }

    private static final class CraftingGrid extends SimpleContainer implements CraftingContainer {

        private CraftingGrid() {
            super(4);
        }
    }
}
