// Stand-in for Minecraft 1.21.1's Registries (class_7923): the block, item and block entity type registries.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_5321.ofRegistry(class_2960.method_60655("minecraft", "block_entity_type")));
}
