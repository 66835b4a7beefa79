/*
 * Checks what the entrypoint does on its first start. The captured log must report the assets as
 * added and contain exactly one of CoreTechs.Motd's lines. Each of the four ids must have a block,
 * a PolymerBlockItem that is that block's item, and a server-only block entity type that supports
 * the block. The redstone tab's listeners must add the wire, the generator and the voltmeter in
 * that order, and leave the magnet out.
 */
package syledor.coretechs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.pb4.polymer.core.api.block.PolymerBlockUtils;
import eu.pb4.polymer.core.api.item.PolymerBlockItem;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void entrypointAddsAssetsRegistersTheFourBlocksFillsTheRedstoneTabAndLogsOneMotd() throws Exception {
        String log = Server.start();
        assertTrue(log.contains("Mod assets added successfully!"), log);
        // Counts the Motd entries found in the log, so printing none or more than one fails.
        assertEquals(1, Arrays.stream(CoreTechs.Motd).filter(log::contains).count(), log);

        for (String name : List.of("copper_wire", "creative_generator", "voltmeter", "magnet")) {
            class_2960 id = class_2960.method_60655("coretechs", name);
            class_2248 block = class_7923.field_41175.get(id);
            class_1792 item = class_7923.field_41178.get(id);
            class_2591<?> type = class_7923.field_41181.get(id);
            // The block, item and block entity type are looked up under the same id, which ties
            // all three registrations to one name.
            assertInstanceOf(PolymerBlockItem.class, item, name);
            assertEquals(item, block.method_8389(), name);
            assertTrue(type.supports(block), name);
            assertTrue(PolymerBlockUtils.isServerOnly(type), name);
        }

        // A fresh entries list goes straight to the tab event's invoker, so it holds only what the
        // registered listeners add, in the order they were registered.
        FabricItemGroupEntries redstone = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).invoker().modifyEntries(redstone);
        assertEquals(List.of(CoreBlocks.COPPER_WIRE.method_8389(), CoreBlocks.CREATIVE_GENERATOR.method_8389(), CoreBlocks.VOLTMETER.method_8389()), redstone.getItems());
    }
}
