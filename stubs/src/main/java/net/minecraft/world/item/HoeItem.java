// Stand-in for Minecraft (the game, not rebuilt): an item class that the sorter tests with instanceof.
package net.minecraft.world.item;

public class HoeItem extends Item {

    public HoeItem(Properties properties) {
        super(properties);
    }
}
