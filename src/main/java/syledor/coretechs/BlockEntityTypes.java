/*
 * Builds and registers the mod's block entity types, each bound to one block from CoreBlocks, and
 * tells Polymer about each type before it enters the registry. The work runs in the static field
 * initializers when the class loads. initialize() is empty, so calling it only forces that
 * loading.
 */
package syledor.coretechs;

import syledor.coretechs.energy.CopperWireEntity;
import syledor.coretechs.energy.CreativeGeneratorEntity;
import syledor.coretechs.energy.MagnetEntity;
import syledor.coretechs.energy.VoltmeterEntity;

import eu.pb4.polymer.core.api.block.PolymerBlockUtils;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BlockEntityTypes {
    /**
     * Builds the type from the constructor reference and its valid blocks, registers it with
     * Polymer, then registers it under coretechs:id and returns the registered value.
     */
    private static <T extends class_2586> class_2591<T> register(String id, class_2591.class_5559<? extends T> entity, class_2248... blocks) {
        class_2591<T> t = class_2591.class_2592.<T>method_20528(entity, blocks).build();

        PolymerBlockUtils.registerBlockEntity(t);

        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655(CoreTechs.MOD_ID, id), t);
    }

    /**
     * Reading CoreBlocks here loads that class first, so each block is already registered when its
     * type is built.
     */
    public static final class_2591<CopperWireEntity> COPPER_WIRE = register("copper_wire", CopperWireEntity::new, CoreBlocks.COPPER_WIRE);
    public static final class_2591<CreativeGeneratorEntity> CREATIVE_GENERATOR = register("creative_generator", CreativeGeneratorEntity::new, CoreBlocks.CREATIVE_GENERATOR);
    public static final class_2591<VoltmeterEntity> VOLTMETER = register("voltmeter", VoltmeterEntity::new, CoreBlocks.VOLTMETER);
    public static final class_2591<MagnetEntity> MAGNET = register("magnet", MagnetEntity::new, CoreBlocks.MAGNET);

    public static void initialize() {
    }
}
