// Stand-in for Polymer 0.9's BlockModelType: the kinds of vanilla state a textured block can be shown as.
package eu.pb4.polymer.blocks.api;

public enum BlockModelType {
    FULL_BLOCK,
    TRANSPARENT_BLOCK
}
