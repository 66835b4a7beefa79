// Stand-in for Minecraft 1.21.1's WorldAccess (class_1936): only passed through here.
package net.minecraft;

public interface class_1936 {
}
