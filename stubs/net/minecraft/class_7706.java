// Stand-in for Minecraft 1.21.1's ItemGroups (class_7706): the key of the redstone blocks tab.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40198 = class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60655("minecraft", "item_group")), class_2960.method_60655("minecraft", "redstone_blocks"));
}
