// Stand-in for Minecraft (the game, not rebuilt): the one-stack container of a crafting result.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class ResultContainer extends SimpleContainer {

    public ResultContainer() {
        super(1);
    }
}
