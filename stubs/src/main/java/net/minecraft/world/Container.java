// Stand-in for Minecraft (the game, not rebuilt): something that holds item stacks by index.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    void setChanged();
}
