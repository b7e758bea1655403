// Stand-in for Minecraft (the game, not rebuilt): the component of an item that is worn in an equipment slot.
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot) {
}
