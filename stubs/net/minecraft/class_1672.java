// Stand-in for Minecraft 1.21.1's EyeOfEnderEntity (class_1672).
package net.minecraft;

public class class_1672 extends class_1297 {
    public class_1672() {
        super("minecraft:eye_of_ender");
    }
}
