// Stand-in for Polymer 0.9's PolymerModelData: a custom model data number and the model it points at.
package eu.pb4.polymer.resourcepack.api;

import net.minecraft.class_2960;

public record PolymerModelData(int value, class_2960 modelPath) {
}
