// Stand-in for Minecraft 1.21.1's ItemGroup (class_1761), a creative tab: only its key is used.
package net.minecraft;

public class class_1761 {
}
