// Stand-in for Minecraft 1.21.1's EnderPearlEntity (class_1684).
package net.minecraft;

public class class_1684 extends class_1297 {
    public class_1684() {
        super("minecraft:ender_pearl");
    }
}
