/*
 * Defines the magnet block: it shows one fixed textured state, creates a MagnetEntity for each
 * placed block, routes that entity's ticks to MagnetEntity.tick, and unloads the entity when the
 * block is swapped for a different block. That unload drops the magnet's providers and gives
 * gravity back to entities near it as part of the replacement.
 */
package syledor.coretechs.energy;

import syledor.coretechs.BlockEntityTypes;
import syledor.coretechs.CoreTechs;

import com.mojang.serialization.MapCodec;

import eu.pb4.polymer.blocks.api.BlockModelType;
import eu.pb4.polymer.blocks.api.PolymerBlockModel;
import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class Magnet extends class_2237 implements class_2343, PolymerTexturedBlock {
    private final class_2680 state;

    public Magnet(class_4970.class_2251 setting) {
        super(setting);
        // Requested once per instance with the TRANSPARENT_BLOCK model type and the magnet model.
        state = PolymerBlockResourceUtils.requestBlock(BlockModelType.TRANSPARENT_BLOCK,
                PolymerBlockModel.of(class_2960.method_60655(CoreTechs.MOD_ID, "block/magnet")));
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        return this.state;
    }


    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new MagnetEntity(pos, state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        System.out.println("onStateReplaced");
        // Runs only when method_8608 is false and the new state's block differs, so state-only
        // changes leave the magnet running.
        if (!world.method_8608() && !state.method_27852(newState.method_26204())) {
            System.out.println("world is not client");
            // The cast below needs the entity at pos to implement ServerBlockEntityEvents.Unload,
            // as MagnetEntity does.
            class_2586 entity = world.method_8321(pos);
            System.out.println("entity: " + entity);
            if (entity != null) {
                ((ServerBlockEntityEvents.Unload)entity).onUnload(entity, (class_3218) world);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
        // Only forwards its arguments to the inherited method_9585.
        super.method_9585(world, pos, state);
    }


    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        // The codec is built from the constructor that takes only settings.
        return method_54094(Magnet::new);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Null for other types, so the lambda only meets a MagnetEntity.
        return method_31618(type, BlockEntityTypes.MAGNET, (tickWorld, tickPos, tickState, blockEntity) -> MagnetEntity.tick(tickWorld, tickPos, tickState, blockEntity));
    }
}
