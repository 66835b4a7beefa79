/*
 * Starts the mod once, then checks how the four blocks look to clients. Each block must show a
 * reserved state of its own: a note block for the voltmeter and oak leaves for the rest. Each
 * block item must carry a distinct custom model number, and the call that yields it must print
 * coretechs:block/ followed by the block's registry path. A TexturedBlock made afterwards must
 * still get a leaves state that none of the four holds.
 */
package syledor.coretechs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;
import eu.pb4.polymer.core.api.item.PolymerBlockItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class LooksTest {
    @Test
    void eachBlockShowsItsOwnReservedStateAndEachItemItsOwnModel() throws Exception {
        // Server.start runs the entrypoints only on its first call in the JVM, so the registered
        // blocks are shared with other tests.
        Server.start();
        Set<class_2680> states = new HashSet<>();
        Set<Integer> modelData = new HashSet<>();
        for (class_2248 block : List.<class_2248>of(CoreBlocks.COPPER_WIRE, CoreBlocks.CREATIVE_GENERATOR, CoreBlocks.VOLTMETER, CoreBlocks.MAGNET)) {
            class_2680 shown = ((PolymerTexturedBlock) block).getPolymerBlockState(block.getDefaultState());
            states.add(shown);
            // full block for the voltmeter, transparent for the others
            assertEquals(block == CoreBlocks.VOLTMETER ? class_2246.NOTE_BLOCK : class_2246.OAK_LEAVES, shown.method_26204());

            PolymerBlockItem item = (PolymerBlockItem) block.method_8389();
            assertEquals(class_1802.field_47315, item.getPolymerItem());
            // The one-element array lets the lambda given to Server.printed hand back the model
            // number, since a captured local must be effectively final.
            int[] value = new int[1];
            String modelPath = Server.printed(() -> value[0] = item.getPolymerCustomModelData(new class_1799(item), null)).trim();
            assertEquals("coretechs:block/" + class_7923.field_41175.getId(block).method_12832(), modelPath);
            modelData.add(value[0]);
        }
        // Four distinct entries in each set prove that no two blocks share a shown state or a
        // model number.
        assertEquals(4, states.size());
        assertEquals(4, modelData.size());

        TexturedBlock textured = new TexturedBlock(class_4970.class_2251.method_9637(), class_2960.method_60655("coretechs", "block/test"));
        class_2680 shown = textured.getPolymerBlockState(textured.getDefaultState());
        assertEquals(class_2246.OAK_LEAVES, shown.method_26204());
        // add returns true only for a state not already in the set, so the new block's request
        // must not reuse any of the four.
        assertTrue(states.add(shown));
    }
}
