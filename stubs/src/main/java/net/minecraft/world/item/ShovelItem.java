// Stand-in for Minecraft (the game, not rebuilt): an item class that the sorter tests with instanceof.
package net.minecraft.world.item;

public class ShovelItem extends Item {

    public ShovelItem(Properties properties) {
        super(properties);
    }
}
