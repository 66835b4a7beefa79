// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, then runs the "main" entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static final Set<String> MODS = new LinkedHashSet<>();

    public static boolean isModLoaded(String id) {
        return MODS.contains(id);
    }

    /** Every mod is known before the first entrypoint runs; each entrypoint is created and initialized in turn. */
    public static void load() throws Exception {
        List<String> mains = new ArrayList<>();
        Enumeration<URL> files = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                MODS.add(mod.get("id").getAsString());
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints != null && entrypoints.has("main")) {
                    for (JsonElement main : entrypoints.getAsJsonArray("main")) mains.add(main.getAsString());
                }
            }
        }
        for (String main : mains) {
            ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
        }
    }
}
