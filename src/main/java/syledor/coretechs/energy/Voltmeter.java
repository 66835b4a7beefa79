/*
 * Defines the voltmeter block: it shows one fixed full-block textured state, creates a
 * VoltmeterEntity for each placed block, and unloads that entity when the block is replaced by a
 * different block. Unlike the other energy blocks here, it supplies no ticker.
 */
package syledor.coretechs.energy;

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
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class Voltmeter extends class_2237 implements class_2343, PolymerTexturedBlock {
    private final class_2680 state;
    public Voltmeter(class_4970.class_2251 setting) {
        super(setting);
        // Uses the FULL_BLOCK model type, where the other blocks here request TRANSPARENT_BLOCK.
        state = PolymerBlockResourceUtils.requestBlock(BlockModelType.FULL_BLOCK,
                PolymerBlockModel.of(class_2960.method_60655(CoreTechs.MOD_ID, "block/voltmeter")));
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        // Every state of this block maps to the one state stored by the constructor.
        return this.state;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new VoltmeterEntity(pos, state);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        System.out.println("onStateReplaced");
        // Skipped when method_8608 is true or the block stays the same, so only a real replacement
        // unloads the entity.
        if (!world.method_8608() && !state.method_27852(newState.method_26204())) {
            System.out.println("world is not client");
            // The cast below needs VoltmeterEntity to implement ServerBlockEntityEvents.Unload, or
            // it throws ClassCastException.
            class_2586 entity = world.method_8321(pos);
            System.out.println("entity: " + entity);
            if (entity != null) {
                ((ServerBlockEntityEvents.Unload)entity).onUnload(entity, (class_3218) world);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }



    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(Voltmeter::new);
    }
}
