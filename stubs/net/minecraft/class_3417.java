// Stand-in for Minecraft 1.21.1's SoundEvents (class_3417): one sound event, by id.
package net.minecraft;

public class class_3417 {
    public static final class_2960 field_42593 = class_2960.method_60655("minecraft", "entity.generic.explode");
}
