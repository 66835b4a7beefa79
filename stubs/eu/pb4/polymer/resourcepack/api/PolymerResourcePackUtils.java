// Stand-in for Polymer 0.9's PolymerResourcePackUtils: whether a mod has assets for the pack, and the
// custom model data numbers handed out for item models.
package eu.pb4.polymer.resourcepack.api;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

public final class PolymerResourcePackUtils {
    private static final Map<class_1792, Map<class_2960, PolymerModelData>> MODELS = new HashMap<>();

    /** False when no such mod is loaded or it ships no assets; this stand-in builds no pack of them. */
    public static boolean addModAssets(String modId) {
        return FabricLoader.isModLoaded(modId) && PolymerResourcePackUtils.class.getClassLoader().getResource("assets/" + modId) != null;
    }

    /** Each model of an item gets a number of its own, counting from 1. */
    public static synchronized PolymerModelData requestModel(class_1792 vanillaItem, class_2960 modelPath) {
        Map<class_2960, PolymerModelData> models = MODELS.computeIfAbsent(vanillaItem, item -> new HashMap<>());
        return models.computeIfAbsent(modelPath, path -> new PolymerModelData(models.size() + 1, path));
    }
}
