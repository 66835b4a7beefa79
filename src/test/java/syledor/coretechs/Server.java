package syledor.coretechs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * Runs the mod's entrypoints once in this JVM, as the stand-in loader does at start, and makes worlds as the
 * stand-in server does. Registries and the neighbour search are JVM-wide, so each test keeps to coordinates of its
 * own.
 */
public final class Server {
    private static String startLog;

    public interface Action {
        void run() throws Exception;
    }

    /** Runs the entrypoints the first time; returns what they logged and printed then. */
    public static synchronized String start() throws Exception {
        if (startLog == null) startLog = printed(FabricLoader::load);
        return startLog;
    }

    public static class_3218 world(String dimension) throws Exception {
        start();
        return new class_3218(class_2960.method_60655("minecraft", dimension));
    }

    /** Places block as the setblock command does and returns the block entity it got, if any. */
    @SuppressWarnings("unchecked")
    public static <T extends class_2586> T set(class_3218 world, int x, int y, int z, class_2248 block) {
        class_2338 pos = new class_2338(x, y, z);
        world.setBlockState(pos, block.getDefaultState());
        return (T) world.method_8321(pos);
    }

    /** What action prints to standard output and standard error. */
    public static String printed(Action action) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buffer, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }
}
