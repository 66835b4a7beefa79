/*
 * Defines the copper wire block: it shows one fixed textured state, creates a CopperWireEntity for
 * each placed block, routes that entity's ticks to CopperWireEntity.tick, and unloads the entity
 * itself when the block is swapped for a different block. That unload is what removes the wire
 * from its neighbours' provider and receiver sets during the replacement.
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
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class CopperWire extends class_2237 implements PolymerTexturedBlock {
    private final class_2680 state;
    public CopperWire(class_4970.class_2251 setting) {
        super(setting);
        // Requested once per block instance with the TRANSPARENT_BLOCK model type and the
        // copper_wire model, then handed back for every state.
        state = PolymerBlockResourceUtils.requestBlock(BlockModelType.TRANSPARENT_BLOCK,
                PolymerBlockModel.of(class_2960.method_60655(CoreTechs.MOD_ID, "block/copper_wire")));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(CopperWire::new);
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        // Ignores its argument, so every state of this block maps to the one stored state.
        return this.state;
    }

    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CopperWireEntity(pos, state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        System.out.println("onStateReplaced");
        // Skipped when method_8608 is true or when the new state's block is still this one, so
        // state-only changes keep the wire connected.
        if (!world.method_8608() && !state.method_27852(newState.method_26204())) {
            System.out.println("world is not client");
            // The cast below needs the entity found at pos to implement
            // ServerBlockEntityEvents.Unload, which CopperWireEntity does.
            class_2586 entity = world.method_8321(pos);
            System.out.println("entity: " + entity);
            if (entity != null) {
                ((ServerBlockEntityEvents.Unload)entity).onUnload(entity, (class_3218) world);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }


    /**
     * Each tick goes to the static CopperWireEntity.tick, which ignores world, pos and state and
     * works only on the entity.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker is null for any other block entity type, so the lambda only ever meets a
        // CopperWireEntity.
        return method_31618(type, BlockEntityTypes.COPPER_WIRE, (tickWorld, tickPos, tickState, blockEntity) -> CopperWireEntity.tick(tickWorld, tickPos, tickState, blockEntity));
    }
}
