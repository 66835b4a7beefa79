// Stand-in for Fabric API's ServerBlockEntityEvents: every listener hears every block entity of a server world.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

public class ServerBlockEntityEvents {
    /** A block entity is now in a server world. */
    public static final Event<Load> BLOCK_ENTITY_LOAD = new Event<>(listeners -> (blockEntity, world) -> {
        for (Load listener : listeners) listener.onLoad(blockEntity, world);
    });

    /** A block entity is about to be removed or unloaded; it is still present. */
    public static final Event<Unload> BLOCK_ENTITY_UNLOAD = new Event<>(listeners -> (blockEntity, world) -> {
        for (Unload listener : listeners) listener.onUnload(blockEntity, world);
    });

    public interface Load {
        void onLoad(class_2586 blockEntity, class_3218 world);
    }

    public interface Unload {
        void onUnload(class_2586 blockEntity, class_3218 world);
    }
}
