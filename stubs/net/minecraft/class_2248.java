// Stand-in for Minecraft 1.21.1's Block (class_2248): one state a block here.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this, "");
    private class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 getDefaultState() {
        return defaultState;
    }

    /** The item registered for this block, or null while there is none. */
    @Override
    public class_1792 method_8389() {
        return item;
    }

    void setItem(class_1792 item) {
        this.item = item;
    }

    /** The block at pos was broken. */
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    }
}
