// Stand-in for the Minecraft 1.21.1 dedicated server under Fabric: loads the mods as Fabric Loader does, builds each
// creative tab that has listeners, creates the overworld, then runs console commands until "stop" or end of input.
package net.minecraft.server;

import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;
import eu.pb4.polymer.core.api.item.PolymerBlockItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1672;
import net.minecraft.class_1683;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class Main {
    private static final Map<String, String> USAGE = Map.of("setblock", "setblock X Y Z ID", "summon", "summon ID X Y Z",
            "tick", "tick N", "entities", "entities", "give", "give ID");

    public static void main(String[] args) throws Exception {
        FabricLoader.load();
        ItemGroupEvents.events().forEach((tab, event) -> {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            event.invoker().modifyEntries(entries);
            System.out.println("Creative tab " + tab.method_29177() + ": "
                    + entries.getItems().stream().map(item -> String.valueOf(class_7923.field_41178.getId(item))).collect(Collectors.joining(", ")));
        });
        class_3218 world = new class_3218(class_2960.method_60655("minecraft", "overworld"));
        System.out.println("Done! " + world.method_27983().method_29177() + " is ready; commands: setblock, summon, tick, entities, give, stop");

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            System.out.println(run(world, line.trim().split("\\s+")));
        }
    }

    /** One reply for one command; a bad command gets an error line. */
    static String run(class_3218 world, String[] words) {
        String usage = USAGE.get(words[0]);
        if (usage == null) return "Error: unknown command '" + String.join(" ", words) + "'";
        // Each command must have exactly as many words as its usage, while vanilla setblock,
        // summon and give also accept optional trailing arguments, which are rejected here.
        if (words.length != usage.split(" ").length) return "Error: usage: " + usage;
        try {
            return switch (words[0]) {
                case "setblock" -> setBlock(world, new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), words[4]);
                case "summon" -> summon(world, class_2960.parse(words[1]).toString(), new class_243(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                case "tick" -> tick(world, Integer.parseInt(words[1]));
                case "entities" -> entities(world);
                default -> give(words[1]);
            };
        } catch (NumberFormatException e) {
            return "Error: not a number in '" + String.join(" ", words) + "'";
        }
    }

    private static String setBlock(class_3218 world, class_2338 pos, String id) {
        class_2248 block = class_7923.field_41175.get(class_2960.parse(id));
        if (block == null) return "Error: unknown block " + id;
        class_2680 state = block.getDefaultState();
        world.setBlockState(pos, state);
        class_2680 shown = block instanceof PolymerTexturedBlock textured ? textured.getPolymerBlockState(state) : state;
        return "Set " + pos.x() + " " + pos.y() + " " + pos.z() + " to " + state + "; clients see " + shown;
    }

    private static String summon(class_3218 world, String id, class_243 pos) {
        class_1297 entity = switch (id) {
            case "minecraft:item" -> new class_1542();
            case "minecraft:experience_orb" -> new class_1303();
            case "minecraft:eye_of_ender" -> new class_1672();
            case "minecraft:experience_bottle" -> new class_1683();
            case "minecraft:ender_pearl" -> new class_1684();
            case "minecraft:potion" -> new class_1686();
            case "minecraft:player" -> new class_3222();
            // Any other id still spawns a plain entity, whereas vanilla summon rejects an unknown
            // entity type.
            default -> new class_1297(id);
        };
        entity.setPos(pos);
        world.spawn(entity);
        return "Summoned " + id + " at " + format(pos);
    }

    /**
     * Vanilla /tick takes a subcommand such as step, while here the number alone runs that many
     * world ticks at once.
     */
    private static String tick(class_3218 world, int ticks) {
        if (ticks < 0) return "Error: tick N takes N from 0";
        for (int i = 0; i < ticks; i++) world.tick();
        return "Ran " + ticks + " ticks";
    }

    private static String entities(class_3218 world) {
        if (world.getEntities().isEmpty()) return "No entities";
        return world.getEntities().stream().map(entity -> entity.getType() + " at " + format(entity.method_19538())
                + " velocity " + format(entity.getVelocity()) + (entity.hasNoGravity() ? " gravity off" : " gravity on"))
                .collect(Collectors.joining("\n"));
    }

    /**
     * Vanilla give needs a target player and may take a count, whereas here nobody receives
     * anything and only the item clients would get is reported.
     */
    private static String give(String id) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (item == null) return "Error: unknown item " + id;
        if (!(item instanceof PolymerBlockItem polymerItem)) return "Gave " + id + "; clients get it as it is";
        return "Gave " + id + "; clients get " + class_7923.field_41178.getId(polymerItem.getPolymerItem())
                + " with custom model data " + polymerItem.getPolymerCustomModelData(new class_1799(item), null);
    }

    private static String format(class_243 v) {
        return String.format("(%.3f, %.3f, %.3f)", v.x(), v.y(), v.z());
    }
}
