// Stand-in for Polymer 0.9's PolymerBlockUtils: records the block entity types that are never sent to clients.
package eu.pb4.polymer.core.api.block;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2591;

public final class PolymerBlockUtils {
    private static final Set<class_2591<?>> SERVER_ONLY = ConcurrentHashMap.newKeySet();

    public static void registerBlockEntity(class_2591<?>... types) {
        SERVER_ONLY.addAll(Set.of(types));
    }

    public static boolean isServerOnly(class_2591<?> type) {
        return SERVER_ONLY.contains(type);
    }
}
