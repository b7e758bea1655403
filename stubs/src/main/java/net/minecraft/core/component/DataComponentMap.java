// Stand-in for Minecraft (the game, not rebuilt): the data components of an item stack.
package net.minecraft.core.component;

import java.util.Map;

public final class DataComponentMap {

    private final Map<DataComponentType<?>, Object> values;

    public DataComponentMap(Map<DataComponentType<?>, Object> values) {
        this.values = values;
    }

    public boolean has(DataComponentType<?> type) {
        return values.containsKey(type);
    }
}
