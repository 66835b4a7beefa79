// Stand-in for Minecraft 1.21.1's Explosion (class_1927): its DestructionType (class_4179) alone.
package net.minecraft;

public class class_1927 {
    public enum class_4179 {
        field_40878
    }
}
