// Stand-in for Minecraft 1.21.1's RegistryKey (class_5321): an id within the registry named by registry.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 id) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.id(), id);
    }

    /** The key of a registry itself. */
    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), id);
    }

    public class_2960 method_29177() {
        return id;
    }
}
