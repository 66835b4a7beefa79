/*
 * Server-side block that asks Polymer, once per instance, for a client block state showing the
 * model at id. It reports that one state for every real state.
 */
package syledor.coretechs;

import eu.pb4.polymer.blocks.api.BlockModelType;
import eu.pb4.polymer.blocks.api.PolymerBlockModel;
import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4970;

public class TexturedBlock extends class_2248 implements PolymerTexturedBlock {
    private final class_2680 state;

    public TexturedBlock(class_4970.class_2251 settings, class_2960 id) {
        super(settings);

        // The state is requested as a transparent block model, and every later call reuses it.
        this.state = PolymerBlockResourceUtils.requestBlock(BlockModelType.TRANSPARENT_BLOCK, PolymerBlockModel.of(id));
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state) {
        return this.state;
    }
}
