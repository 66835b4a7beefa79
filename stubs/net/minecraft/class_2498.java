// Stand-in for Minecraft 1.21.1's BlockSoundGroup (class_2498): the copper and metal groups, by name.
package net.minecraft;

public record class_2498(String name) {
    public static final class_2498 field_11543 = new class_2498("copper");
    public static final class_2498 field_11533 = new class_2498("metal");
}
