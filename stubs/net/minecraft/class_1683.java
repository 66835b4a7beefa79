// Stand-in for Minecraft 1.21.1's ExperienceBottleEntity (class_1683).
package net.minecraft;

public class class_1683 extends class_1297 {
    public class_1683() {
        super("minecraft:experience_bottle");
    }
}
