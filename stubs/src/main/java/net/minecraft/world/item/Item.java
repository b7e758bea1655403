// Stand-in for Minecraft (the game, not rebuilt): an item type, with the default data components of its stacks
// and the tags it is in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.TagKey;

public class Item {

    final Map<DataComponentType<?>, Object> components;
    private final Set<TagKey<Item>> tags;

    public Item(Properties properties) {
        this.components = Map.copyOf(properties.components);
        this.tags = properties.tags;
    }

    boolean is(TagKey<Item> tag) {
        return tags.contains(tag);
    }

    public static class Properties {

        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
        private Set<TagKey<Item>> tags = Set.of();

        public Properties stacksTo(int size) {
            return component(DataComponents.MAX_STACK_SIZE, size);
        }

        public Properties durability(int maxDamage) {
            return stacksTo(1).component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.DAMAGE, 0);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        /** The game reads tags from data packs; the stand-in's items name theirs here. */
        @SafeVarargs
        public final Properties tags(TagKey<Item>... tags) {
            this.tags = Set.of(tags);
            return this;
        }
    }
}
