// Stand-in for Minecraft 1.21.1's BlockState (class_2680): a block and its property values.
package net.minecraft;

public record class_2680(class_2248 block, String properties) {
    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public class_2248 method_26204() {
        return block;
    }

    @Override
    public String toString() {
        return class_7923.field_41175.getId(block) + (properties.isEmpty() ? "" : "[" + properties + "]");
    }
}
