// Stand-in for Minecraft 1.21.1's ItemEntity (class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1542() {
        super("minecraft:item");
    }
}
