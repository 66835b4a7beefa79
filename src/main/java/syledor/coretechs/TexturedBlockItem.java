/*
 * Block item that requests a Polymer model for id on the vanilla item class_1802.field_47315 and
 * reports that model's custom model data value to Polymer.
 */
package syledor.coretechs;

import eu.pb4.polymer.core.api.item.PolymerBlockItem;
import eu.pb4.polymer.resourcepack.api.PolymerModelData;
import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class TexturedBlockItem extends PolymerBlockItem {
    private final PolymerModelData model;

    public TexturedBlockItem(class_2248 block, class_1792.class_1793 settings, class_1792 virtualItem, class_2960 id) {
        super(block, settings, virtualItem);

        // The model is always requested on field_47315, whatever virtualItem is passed. CoreBlocks
        // passes that same item, so the two match.
        this.model = PolymerResourcePackUtils.requestModel(class_1802.field_47315, id);
    }

    @Override
    public int getPolymerCustomModelData(class_1799 itemStack, @Nullable class_3222 player) {
        // Prints the model path to standard output on every call.
        System.out.println(this.model.modelPath());

        return this.model.value();
    }
}
