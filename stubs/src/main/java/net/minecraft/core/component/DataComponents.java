// Stand-in for Minecraft (the game, not rebuilt): the data component types the mod and the items use, with
// plain records for the values that the game keeps in classes of their own.
package net.minecraft.core.component;

import net.minecraft.world.item.equipment.Equippable;

public final class DataComponents {

    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>("max_damage");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    public static final DataComponentType<Weapon> WEAPON = new DataComponentType<>("weapon");
    public static final DataComponentType<Tool> TOOL = new DataComponentType<>("tool");
    public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>("equippable");
    public static final DataComponentType<Food> FOOD = new DataComponentType<>("food");
    public static final DataComponentType<PotionContents> POTION_CONTENTS = new DataComponentType<>("potion_contents");

    public record Weapon(int itemDamagePerAttack) {
    }

    public record Tool(float defaultMiningSpeed) {
    }

    public record Food(int nutrition, float saturation) {
    }

    public record PotionContents(String potion) {
    }

    private DataComponents() {
    }
}
