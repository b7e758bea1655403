// Stand-in for Minecraft (the game, not rebuilt): a machine menu that the mod tests with instanceof; the
// stand-in never opens one.
package net.minecraft.world.inventory;

public abstract class MerchantMenu extends AbstractContainerMenu {
}
