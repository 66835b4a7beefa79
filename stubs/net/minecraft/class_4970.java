// Stand-in for Minecraft 1.21.1's AbstractBlock (class_4970) and its Settings (class_2251).
package net.minecraft;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    /** The state at pos was replaced by newState: a block entity goes when the block changes. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (this instanceof class_2343 && !state.method_27852(newState.method_26204())) {
            world.removeBlockEntity(pos);
        }
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            return this;
        }
    }
}
