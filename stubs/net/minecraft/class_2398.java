// Stand-in for Minecraft 1.21.1's ParticleTypes (class_2398): one particle type, by id.
package net.minecraft;

public class class_2398 {
    public static final class_2960 field_11247 = class_2960.method_60655("minecraft", "explosion");
}
