/*
 * Creates the mod's four blocks and registers each under a coretechs key, optionally together with
 * a matching block item that carries a textured model. Registration runs in the static field
 * initializers, top to bottom. initialize() triggers that loading and also adds listeners that put
 * three of the blocks into one creative item group.
 */
package syledor.coretechs;

import syledor.coretechs.energy.CopperWire;
import syledor.coretechs.energy.CreativeGenerator;
import syledor.coretechs.energy.Magnet;
import syledor.coretechs.energy.Voltmeter;

import eu.pb4.polymer.core.api.item.PolymerBlockItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class CoreBlocks {
    /**
     * When shouldRegisterItem is true, the item is registered before the block. It uses the block
     * key's identifier, so coretechs:copper_wire names both the block and its item. The item is a
     * TexturedBlockItem whose client-side item is class_1802.field_47315, with the model at
     * itemModelPath. The return value is the block as registered.
     */
    public static <T extends class_2248> T register(T block, class_5321<class_2248> key, boolean shouldRegisterItem, class_2960 itemModelPath) {
        if(shouldRegisterItem) {
            class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, key.method_29177());

            CoreTechs.LOGGER.info("Registering block item: {}", itemKey.method_29177().method_12832());

            PolymerBlockItem blockItem = new TexturedBlockItem(block, new class_1792.class_1793(), class_1802.field_47315, itemModelPath);
            class_2378.method_39197(class_7923.field_41178, itemKey, blockItem);
        }

        return class_2378.method_39197(class_7923.field_41175, key, block);
    }

    public static void initialize() {
        // Each listener runs when the group's entries are built, after registration. method_8389
        // gets the block's item from the block.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register((itemGroup) -> itemGroup.method_45421(COPPER_WIRE.method_8389()));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register((itemGroup) -> itemGroup.method_45421(CREATIVE_GENERATOR.method_8389()));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register((itemGroup) -> itemGroup.method_45421(VOLTMETER.method_8389()));
    }

    /**
     * Each key is declared before the block that uses it, because static initializers run in order
     * and a block read from a later key would see null.
     */
    public static final class_5321<class_2248> COPPER_WIRE_KEY = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(CoreTechs.MOD_ID, "copper_wire"));
    /**
     * The settings set only a sound group. The copper wire uses class_2498.field_11543, and the
     * other three blocks use field_11533.
     */
    public static final CopperWire COPPER_WIRE = register(new CopperWire(class_4970.class_2251.method_9637().method_9626(class_2498.field_11543)), COPPER_WIRE_KEY, true, class_2960.method_60655(CoreTechs.MOD_ID, "block/copper_wire"));

    public static final class_5321<class_2248> CREATIVE_GENERATOR_KEY = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(CoreTechs.MOD_ID, "creative_generator"));
    public static final CreativeGenerator CREATIVE_GENERATOR = register(new CreativeGenerator(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)), CREATIVE_GENERATOR_KEY, true, class_2960.method_60655(CoreTechs.MOD_ID, "block/creative_generator"));

    public static final class_5321<class_2248> VOLTMETER_KEY = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(CoreTechs.MOD_ID, "voltmeter"));
    public static final Voltmeter VOLTMETER = register(new Voltmeter(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)), VOLTMETER_KEY, true, class_2960.method_60655(CoreTechs.MOD_ID, "block/voltmeter"));

    public static final class_5321<class_2248> MAGNET_KEY = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(CoreTechs.MOD_ID, "magnet"));
    public static final Magnet MAGNET = register(new Magnet(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)), MAGNET_KEY, true, class_2960.method_60655(CoreTechs.MOD_ID, "block/magnet"));
}
