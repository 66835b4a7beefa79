// Stand-in for Minecraft 1.21.1's BlockEntity (class_2586).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    @Nullable
    private class_1937 world;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    public class_2591<?> getType() {
        return type;
    }

    /** The world it is placed in, or null before that. */
    @Nullable
    public class_1937 method_10997() {
        return world;
    }

    void setWorld(class_1937 world) {
        this.world = world;
    }
}
