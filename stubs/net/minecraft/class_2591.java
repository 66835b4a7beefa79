// Stand-in for Minecraft 1.21.1's BlockEntityType (class_2591), its factory (class_5559) and builder (class_2592).
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    private final Set<class_2248> blocks;

    private class_2591(Set<class_2248> blocks) {
        this.blocks = blocks;
    }

    /** Whether block's block entities are of this type. */
    public boolean supports(class_2248 block) {
        return blocks.contains(block);
    }

    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static class class_2592<T extends class_2586> {
        private final Set<class_2248> blocks;

        private class_2592(Set<class_2248> blocks) {
            this.blocks = blocks;
        }

        /** The blocks' own createBlockEntity makes the entities, so the factory is not kept here. */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(Set.of(blocks));
        }

        public class_2591<T> build() {
            return new class_2591<>(blocks);
        }
    }
}
