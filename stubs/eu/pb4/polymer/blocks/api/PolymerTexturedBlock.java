// Stand-in for Polymer 0.9's PolymerTexturedBlock: a block whose clients see another state.
package eu.pb4.polymer.blocks.api;

import net.minecraft.class_2680;

public interface PolymerTexturedBlock {
    /** The state clients are shown in place of state. */
    class_2680 getPolymerBlockState(class_2680 state);
}
