// Stand-in for Minecraft (the game, not rebuilt): a registry of values by id, in registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {

    private final List<T> byId = new ArrayList<>();
    private final Map<T, Identifier> keys = new IdentityHashMap<>();

    public <V extends T> V register(Identifier id, V value) {
        keys.put(value, id);
        byId.add(value);
        return value;
    }

    /** Null for a value that was never registered. */
    public Identifier getKey(T value) {
        return keys.get(value);
    }

    /** The registration index, or -1 for a value that was never registered. */
    public int getId(T value) {
        return byId.indexOf(value);
    }
}
