// Stand-in for Minecraft 1.21.1's ExperienceOrbEntity (class_1303).
package net.minecraft;

public class class_1303 extends class_1297 {
    public class_1303() {
        super("minecraft:experience_orb");
    }
}
