// Stand-in for Minecraft (the game, not rebuilt): a player with an inventory, its own inventory menu and the
// menu it has open.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player {

    private final Level level;
    private final Inventory inventory;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    /** Set by the host for the client's and the server's player alike. */
    public GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level, Inventory inventory) {
        this.level = level;
        this.inventory = inventory;
        this.inventoryMenu = new InventoryMenu(inventory);
        this.containerMenu = inventoryMenu;
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }
}
