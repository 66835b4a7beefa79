// Stand-in for Polymer 0.9's PolymerBlockResourceUtils: sets aside one unused vanilla state for each model,
// note block states for full blocks and waterlogged-or-not leaves for transparent ones.
package eu.pb4.polymer.blocks.api;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public final class PolymerBlockResourceUtils {
    private static final Map<BlockModelType, Integer> USED = new EnumMap<>(BlockModelType.class);

    /** Null when every state of that kind is taken. */
    @Nullable
    public static synchronized class_2680 requestBlock(BlockModelType type, PolymerBlockModel model) {
        int n = USED.merge(type, 1, Integer::sum) - 1;
        return switch (type) {
            case FULL_BLOCK -> n < 25 * 2 ? new class_2680(class_2246.NOTE_BLOCK, "note=" + n / 2 + ",powered=" + (n % 2 == 1)) : null;
            case TRANSPARENT_BLOCK -> n < 7 * 2 ? new class_2680(class_2246.OAK_LEAVES, "distance=" + (n / 2 + 1) + ",waterlogged=" + (n % 2 == 1)) : null;
        };
    }
}
