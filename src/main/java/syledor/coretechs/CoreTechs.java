/*
 * Mod entry point. On initialization it adds the mod's assets to Polymer's resource pack, loads
 * CoreBlocks and then BlockEntityTypes so their registrations run, and logs a random Motd line. It
 * also holds the shared MOD_ID and logger, and a helper that pushes a velocity change to one
 * player.
 */
package syledor.coretechs;

import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1927;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2664;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5819;
import net.minecraft.class_6880;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("SpellCheckingInspection")
public class CoreTechs implements ModInitializer {
    /**
     * One of these lines is logged at each startup.
     */
    public static final String[] Motd = {
            "Half price on all items!",
            "Free diamonds for everyone!",
            "No creepers allowed!",
            "Open source tomato sauce!",
            "Spez not welcome!",
            "No refunds!",
            "#RobloxOnLinux",
            "Golang for JVM!",
            "Red-hat less! (It blew off)",
            "Bug-less, except for the bugs!",
            "No more bugs, only features!",
            "Polymer is the best!",
            "Modfest 2025!",
            "Cursed edition(TM)",
            "Please not Bane of Arthropods, the bugs are scared!"
    };

    public static final String MOD_ID = "coretechs";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Sends a zero-radius explosion far below the player so that only its knockback applies the given velocity
    public static void sendVelocityDelta(class_3222 player, class_243 delta) {
        // The packet goes only to this player's connection. The explosion has radius 0 and an
        // empty block list, and delta is passed as the player's knockback.
        player.field_13987.method_14364(new class_2664(
                player.method_23317(), player.method_23318() - 9999, player.method_23321(),
                0, List.of(), delta,
                class_1927.class_4179.field_40878,
                class_2398.field_11247, class_2398.field_11247,
                class_6880.method_40223(class_3417.field_42593)
        ));
    }

    @Override
    public void onInitialize() {
        LOGGER.info("CoreTechs is initializing...");

        // A failed asset add is only logged, and startup continues.
        if(!PolymerResourcePackUtils.addModAssets(MOD_ID)) LOGGER.error("Failed to add mod assets!"); else LOGGER.info("Mod assets added successfully!");

        // BlockEntityTypes reads CoreBlocks' fields, so blocks must exist first. Loading
        // CoreBlocks here makes that order explicit.
        CoreBlocks.initialize();

        LOGGER.info("CoreTechs items initialized!");

        BlockEntityTypes.initialize();

        LOGGER.info("CoreTechs block entities initialized!");

        // method_39332 picks from 0 to length - 1 inclusive, so any of the 15 lines can be chosen.
        LOGGER.info(Motd[class_5819.method_43047().method_39332(0, Motd.length - 1)]);
    }
}
