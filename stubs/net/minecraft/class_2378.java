// Stand-in for Minecraft 1.21.1's Registry (class_2378): keeps values under their ids, in the order added.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> values = new LinkedHashMap<>();

    public class_2378(class_5321<class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return method_39197(registry, class_5321.method_29179(registry.key, id), value);
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        if (registry.values.putIfAbsent(key.method_29177(), value) != null) {
            throw new IllegalStateException("Already registered: " + key.method_29177());
        }
        // Links a block item to its block here; in Minecraft, Items.register does that, not the
        // registry.
        if (value instanceof class_1747 blockItem) blockItem.getBlock().setItem(blockItem);
        return value;
    }

    public T get(class_2960 id) {
        return values.get(id);
    }

    public class_2960 getId(T value) {
        for (Map.Entry<class_2960, T> entry : values.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }
}
