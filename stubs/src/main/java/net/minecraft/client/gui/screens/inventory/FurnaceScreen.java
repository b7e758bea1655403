// Stand-in for Minecraft (the game, not rebuilt): a furnace's screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.FurnaceMenu;

public class FurnaceScreen extends AbstractContainerScreen<FurnaceMenu> {

    public FurnaceScreen(FurnaceMenu menu) {
        super(menu);
    }
}
