package syledor.coretechs;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * Runs the mod's entrypoints once in this JVM, as the stand-in loader does at start, and makes worlds as the
 * stand-in server does. Registries and the neighbour search are JVM-wide, so each test keeps to coordinates of its
 * own.
 */
final class Server {
    private static boolean started;

    static synchronized void start() throws Exception {
        if (!started) {
            FabricLoader.load();
            started = true;
        }
    }

    static class_3218 world(String dimension) throws Exception {
        start();
        return new class_3218(class_2960.method_60655("minecraft", dimension));
    }
}
