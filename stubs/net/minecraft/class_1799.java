// Stand-in for Minecraft 1.21.1's ItemStack (class_1799): one of an item.
package net.minecraft;

public record class_1799(class_1935 item) {
}
