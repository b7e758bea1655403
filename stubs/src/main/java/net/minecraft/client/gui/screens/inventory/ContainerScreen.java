// Stand-in for Minecraft (the game, not rebuilt): a chest's screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.ChestMenu;

public class ContainerScreen extends AbstractContainerScreen<ChestMenu> {

    public ContainerScreen(ChestMenu menu) {
        super(menu);
        imageHeight = 114 + menu.getRowCount() * 18;
    }
}
