// Stand-in for Polymer 0.9's PolymerResourcePackUtils: which mods' assets go into the pack, and the
// custom model data numbers handed out for item models.
package eu.pb4.polymer.resourcepack.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

public final class PolymerResourcePackUtils {
    private static final Set<String> MODS_IN_PACK = ConcurrentHashMap.newKeySet();
    private static final Map<class_1792, Map<class_2960, PolymerModelData>> MODELS = new HashMap<>();

    /** False when no such mod is loaded or it ships no assets. */
    public static boolean addModAssets(String modId) {
        if (!FabricLoader.isModLoaded(modId) || PolymerResourcePackUtils.class.getClassLoader().getResource("assets/" + modId) == null) {
            return false;
        }
        MODS_IN_PACK.add(modId);
        return true;
    }

    /** Each model of an item gets a number of its own, counting from 1. */
    public static synchronized PolymerModelData requestModel(class_1792 vanillaItem, class_2960 modelPath) {
        Map<class_2960, PolymerModelData> models = MODELS.computeIfAbsent(vanillaItem, item -> new HashMap<>());
        return models.computeIfAbsent(modelPath, path -> new PolymerModelData(models.size() + 1, path));
    }
}
