// Stand-in for Minecraft (the game, not rebuilt): the packet that sets an inventory slot in creative mode.
package net.minecraft.network.protocol.game;

import net.minecraft.world.item.ItemStack;

public record ServerboundSetCreativeModeSlotPacket(int slotNum, ItemStack itemStack) {
}
