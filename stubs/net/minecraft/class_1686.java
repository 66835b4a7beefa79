// Stand-in for Minecraft 1.21.1's PotionEntity (class_1686).
package net.minecraft;

public class class_1686 extends class_1297 {
    public class_1686() {
        super("minecraft:potion");
    }
}
