// Stand-in for Polymer 0.9's PolymerBlockItem: a block item that clients get as virtualItem.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class PolymerBlockItem extends class_1747 {
    private final class_1792 virtualItem;

    public PolymerBlockItem(class_2248 block, class_1792.class_1793 settings, class_1792 virtualItem) {
        super(block, settings);
        this.virtualItem = virtualItem;
    }

    /** The item clients get in this one's place. */
    public class_1792 getPolymerItem() {
        return virtualItem;
    }

    /** The custom model data that item carries; -1 for none. */
    public int getPolymerCustomModelData(class_1799 itemStack, @Nullable class_3222 player) {
        return -1;
    }
}
