// Stand-in for Minecraft (the game, not rebuilt): the creative inventory screen, which the mod tests with
// instanceof; the stand-in never opens one.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class CreativeModeInventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {

    protected CreativeModeInventoryScreen(AbstractContainerMenu menu) {
        super(menu);
    }

    public abstract boolean isInventoryOpen();
}
