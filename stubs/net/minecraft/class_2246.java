// Stand-in for Minecraft 1.21.1's Blocks (class_2246): air, and the vanilla blocks Polymer shows modded ones as.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = register("air");
    public static final class_2248 NOTE_BLOCK = register("note_block");
    public static final class_2248 OAK_LEAVES = register("oak_leaves");

    private static class_2248 register(String path) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), new class_2248(class_4970.class_2251.method_9637()));
    }
}
