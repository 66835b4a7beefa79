/*
 * Runs the energy blocks through worlds from Server: Server.set makes each block entity and links
 * it to its face neighbours, world.tick drives the generator, wire and magnet, and receivers print
 * lines of the form "Received <amount> from <sender>", which the tests capture and count. Breaking
 * a block means setting air at its position. The tests share the neighbour search and the
 * registries within the JVM, so each one keeps to its own x range and never sees another test's
 * blocks.
 */
package syledor.coretechs.energy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import syledor.coretechs.CoreBlocks;
import syledor.coretechs.Server;
import syledor.cursedenergy.api.SearchForNeighbours;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2664;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/**
 * The energy blocks' jobs, run through a world as the stand-in server runs them. The neighbour search is
 * JVM-wide, so each test keeps to an x range of its own.
 */
class EnergyTest {
    /**
     * The amount the generator offers each tick, as the first test checks; it is also passed as an
     * offer far larger than any store the wire or magnet keeps.
     */
    private static final long UNLIMITED = Long.MAX_VALUE;

    /**
     * Matches whole lines with equals, so "Received 1 from w" never also counts a "Received 10
     * from w" line.
     */
    private static long count(String log, String line) {
        return log.lines().filter(line::equals).count();
    }

    /**
     * Positions the entity, adds it to the world and hands it back so the test can check its
     * velocity and gravity later.
     */
    private static <T extends class_1297> T summon(class_3218 world, T entity, double x, double y, double z) {
        entity.setPos(new class_243(x, y, z));
        world.spawn(entity);
        return entity;
    }

    private static void assertVelocity(double x, double y, double z, class_1297 entity) {
        class_243 velocity = entity.getVelocity();
        // Sums the absolute differences of the three components and allows 1e-9 in total; the
        // failure message names the entity type and its actual velocity.
        assertEquals(0, Math.abs(velocity.x() - x) + Math.abs(velocity.y() - y) + Math.abs(velocity.z() - z), 1e-9, entity.getType() + " " + velocity);
    }

    @Test
    void generatorOffersUnlimitedEnergyEachTickAndNothingOnceBroken() throws Exception {
        class_3218 world = Server.world("overworld");
        CreativeGeneratorEntity generator = Server.set(world, 0, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        Server.set(world, 1, 64, 0, CoreBlocks.VOLTMETER);

        // Two ticks must print exactly two full Long.MAX_VALUE lines naming the generator, one a
        // tick to the voltmeter beside it.
        assertEquals(2, count(Server.printed(() -> { world.tick(); world.tick(); }), "Received " + UNLIMITED + " from " + generator));
        // Setting air breaks the generator, after which a tick must print no receive line at all.
        Server.set(world, 0, 64, 0, class_2246.AIR);
        assertFalse(Server.printed(world::tick).contains("Received"));
    }

    @Test
    void voltmeterLogsEachAmountWithItsSenderAndTakesAll() throws Exception {
        class_3218 world = Server.world("overworld");
        CreativeGeneratorEntity generator = Server.set(world, 100, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        VoltmeterEntity voltmeter = Server.set(world, 101, 64, 0, CoreBlocks.VOLTMETER);

        long[] taken = new long[1];
        // A direct receive prints one line naming the sender and takes the whole 7; trim drops the
        // trailing line break.
        assertEquals("Received 7 from " + generator, Server.printed(() -> taken[0] = voltmeter.receive(7, generator)).trim());
        assertEquals(7, taken[0]);
    }

    // Copper wire

    @Test
    void wireRelaysOneATickFromGeneratorToVoltmeter() throws Exception {
        class_3218 world = Server.world("overworld");
        Server.set(world, 200, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        CopperWireEntity wire = Server.set(world, 201, 64, 0, CoreBlocks.COPPER_WIRE);
        Server.set(world, 202, 64, 0, CoreBlocks.VOLTMETER);

        // Whatever the generator offers, the wire passes on 1 a tick, so three ticks give three
        // lines of 1 naming the wire as the sender.
        assertEquals(3, count(Server.printed(() -> { world.tick(); world.tick(); world.tick(); }), "Received 1 from " + wire));
    }

    @Test
    void wireTakesOnceATickFromEachProviderAndNothingBackFromItsReceivers() throws Exception {
        class_3218 world = Server.world("overworld");
        CreativeGeneratorEntity generator = Server.set(world, 300, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        CopperWireEntity wire = Server.set(world, 305, 64, 0, CoreBlocks.COPPER_WIRE);
        CopperWireEntity next = Server.set(world, 306, 64, 0, CoreBlocks.COPPER_WIRE);

        // Even an offer of Long.MAX_VALUE yields 1, and a second offer from the same provider in
        // the same tick yields 0.
        assertEquals(1, wire.receive(UNLIMITED, generator));
        assertEquals(0, wire.receive(UNLIMITED, generator));
        // the wire hands its 1 to the next wire, which may not feed it back before the tick ends
        CopperWireEntity.tick(world, new class_2338(305, 64, 0), null, wire);
        assertEquals(0, wire.receive(1, next));
        // The world tick ends the tick, so both the generator and next may each give 1 again.
        world.tick();
        assertEquals(1, wire.receive(UNLIMITED, generator));
        assertEquals(1, wire.receive(1, next));
    }

    @Test
    void wireStoresAtMostSixteenAndHandsEachReceiverItsShare() throws Exception {
        class_3218 world = Server.world("overworld");
        CreativeGeneratorEntity generator = Server.set(world, 400, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        CopperWireEntity wire = Server.set(world, 401, 64, 0, CoreBlocks.COPPER_WIRE);

        // Fifteen ticks fed by the generator, with no receiver to drain the wire, leave 15 stored,
        // and the direct offer makes 16.
        for (int i = 0; i < 15; i++) world.tick();
        assertEquals(1, wire.receive(UNLIMITED, generator));
        world.tick();
        // The tick has reset the once-a-tick limit, so this 0 shows the store is full at 16.
        assertEquals(0, wire.receive(UNLIMITED, generator));

        // 1 held for two receivers is no share at all; from 2 on, each gets 1
        CopperWireEntity split = Server.set(world, 411, 64, 0, CoreBlocks.COPPER_WIRE);
        Server.set(world, 412, 64, 0, CoreBlocks.VOLTMETER);
        Server.set(world, 411, 65, 0, CoreBlocks.VOLTMETER);
        split.receive(1, generator);
        // Calling tick directly, with a null position, runs only split's handout without ending
        // the world tick.
        assertEquals(2, count(Server.printed(() -> CopperWireEntity.tick(world, null, null, split)), "Received 0 from " + split));
        // The generator has already given split its one unit this tick, so the second unit comes
        // from the wire, making 2 held and a share of 1 for each of the two voltmeters.
        split.receive(1, wire);
        assertEquals(2, count(Server.printed(() -> CopperWireEntity.tick(world, null, null, split)), "Received 1 from " + split));
    }

    // Magnet

    @Test
    void poweredMagnetPullsEntitiesWithinTenBlocksTowardItself() throws Exception {
        class_3218 world = Server.world("overworld");
        Server.set(world, 500, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        Server.set(world, 501, 64, 0, CoreBlocks.MAGNET);
        class_1542 item = summon(world, new class_1542(), 504, 64, 0);
        class_1297 pig = summon(world, new class_1297("minecraft:pig"), 501, 64, 4);
        class_3222 player = summon(world, new class_3222(), 499, 64, 0);
        class_1297 far = summon(world, new class_1297("minecraft:pig"), 513, 64, 0);

        // One tick lets the generator feed the magnet, which pulls each entity in reach toward it
        // along one axis. Speed depends on the entity's kind, not its distance: the pig at 4
        // blocks and the player at 2 both move 0.05, while the item at 3 moves 0.25.
        world.tick();
        assertVelocity(-0.25, 0, 0, item);
        // Only the item loses gravity; the pig keeps it.
        assertTrue(item.hasNoGravity());
        assertVelocity(0, 0, -0.05, pig);
        assertFalse(pig.hasNoGravity());
        assertVelocity(0.05, 0, 0, player);
        // The first thing sent to the player must be a class_2664 whose y is the magnet's 64 minus
        // 9999.
        assertEquals(64 - 9999, ((class_2664) player.field_13987.getSent().get(0)).y());
        // The pig at x=513 is 12 blocks away, beyond the ten-block reach, so it stays still.
        assertVelocity(0, 0, 0, far);
    }

    @Test
    void magnetTakesOneAnOfferUpToSixteenAndPullsOnlyWhileItHoldsEnergy() throws Exception {
        class_3218 world = Server.world("overworld");
        MagnetEntity magnet = Server.set(world, 600, 64, 0, CoreBlocks.MAGNET);
        CreativeGeneratorEntity generator = Server.set(world, 620, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        class_1297 pig = summon(world, new class_1297("minecraft:pig"), 603, 64, 0);
        class_1542 item = summon(world, new class_1542(), 603, 64, 1);

        // The generator at 620 is not a face neighbour, so the magnet gets nothing and the tick
        // leaves the pig still.
        world.tick();
        assertVelocity(0, 0, 0, pig);
        // Each offer yields at most 1, even Long.MAX_VALUE, and sixteen more offers in the same
        // tick give only 15. Unlike the wire, the magnet takes repeated offers from one provider
        // within a tick, but it stops at 16.
        assertEquals(1, magnet.receive(UNLIMITED, generator));
        long taken = 0;
        for (int i = 0; i < 16; i++) taken += magnet.receive(UNLIMITED, generator);
        assertEquals(15, taken);
        // The 16 stored units last 16 ticks, one a tick: the pig is zeroed before every tick and
        // still moves, and the item keeps floating.
        for (int i = 0; i < 16; i++) {
            pig.method_18799(class_243.ZERO);
            world.tick();
            assertNotEquals(class_243.ZERO, pig.getVelocity());
            assertTrue(item.hasNoGravity());
        }
        // On the seventeenth tick the store is empty, so the pig stays still and the item's
        // gravity comes back.
        pig.method_18799(class_243.ZERO);
        world.tick();
        assertVelocity(0, 0, 0, pig);
        assertFalse(item.hasNoGravity());
    }

    // Breaking, and the network's neighbour search

    @Test
    void breakingUnlinksABlockAndABrokenMagnetGivesGravityBack() throws Exception {
        class_3218 world = Server.world("overworld");
        CreativeGeneratorEntity generator = Server.set(world, 700, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        CopperWireEntity wire = Server.set(world, 701, 64, 0, CoreBlocks.COPPER_WIRE);
        Server.set(world, 702, 64, 0, CoreBlocks.VOLTMETER);
        MagnetEntity magnet = Server.set(world, 700, 65, 0, CoreBlocks.MAGNET);
        class_1542 item = summon(world, new class_1542(), 703, 65, 0);
        // The magnet sits on the generator's top face, so it is fed on this tick and frees the
        // item, 3 blocks away, from gravity.
        world.tick();
        assertTrue(item.hasNoGravity());

        // Breaking the wire removes it from the generator's receivers, leaving only the magnet,
        // and no later tick prints a line from the wire.
        Server.set(world, 701, 64, 0, class_2246.AIR);
        assertEquals(Set.of(magnet), generator.receivers);
        assertFalse(Server.printed(world::tick).contains("from " + wire));
        // Breaking the magnet restores the item's gravity at once, with no tick in between, and
        // empties the generator's receivers.
        Server.set(world, 700, 65, 0, class_2246.AIR);
        assertFalse(item.hasNoGravity());
        assertTrue(generator.receivers.isEmpty());
    }

    @Test
    void breakingOneBlockLeavesTheOthersAloneAndABrokenBlockStaysOut() throws Exception {
        class_3218 world = Server.world("overworld");
        Server.set(world, 800, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        Server.set(world, 801, 64, 0, CoreBlocks.MAGNET);
        class_1297 pig = summon(world, new class_1297("minecraft:pig"), 804, 64, 0);
        Server.set(world, 820, 64, 0, CoreBlocks.VOLTMETER);
        // A voltmeter placed and broken 19 blocks away must leave the generator-magnet link alone,
        // so the tick still pulls the pig 0.05 toward the magnet.
        Server.set(world, 820, 64, 0, class_2246.AIR);
        world.tick();
        assertVelocity(-0.05, 0, 0, pig);

        Server.set(world, 800, 64, 0, class_2246.AIR);
        Server.set(world, 830, 64, 0, CoreBlocks.COPPER_WIRE);
        // The generator at 800 is broken and the wire at 830 is far off, so a voltmeter loaded at
        // 799 must find 0 energy blocks.
        assertTrue(Server.printed(() -> Server.set(world, 799, 64, 0, CoreBlocks.VOLTMETER)).contains("Found 0 energy blocks"));
    }

    @Test
    void theServerLetsGoOfBrokenBlocks() throws Exception {
        // Each block is placed and broken at one spot while the test keeps only a WeakReference to
        // its block entity.
        class_3218 world = Server.world("overworld");
        List<WeakReference<Object>> broken = new ArrayList<>();
        for (class_2248 block : List.of(CoreBlocks.CREATIVE_GENERATOR, CoreBlocks.COPPER_WIRE, CoreBlocks.VOLTMETER, CoreBlocks.MAGNET)) {
            broken.add(new WeakReference<>(Server.set(world, 850, 64, 0, block)));
            Server.set(world, 850, 64, 0, class_2246.AIR);
        }
        // Up to ten collections run until every reference is cleared; an entity still reachable
        // means something kept hold of a broken block.
        for (int i = 0; i < 10 && broken.stream().anyMatch(ref -> ref.get() != null); i++) System.gc();
        assertTrue(broken.stream().allMatch(ref -> ref.get() == null), () -> broken.stream().map(WeakReference::get).toList().toString());
    }

    @Test
    void aLoadingBlockLinksToTheFaceNeighboursOfItsOwnDimensionOnly() throws Exception {
        class_3218 world = Server.world("overworld");
        class_3218 nether = Server.world("the_nether");
        CreativeGeneratorEntity generator = Server.set(world, 900, 64, 0, CoreBlocks.CREATIVE_GENERATOR);
        VoltmeterEntity face = Server.set(world, 900, 64, 1, CoreBlocks.VOLTMETER);
        VoltmeterEntity diagonal = Server.set(world, 901, 65, 0, CoreBlocks.VOLTMETER);
        VoltmeterEntity twoAway = Server.set(world, 902, 64, 0, CoreBlocks.VOLTMETER);
        VoltmeterEntity elsewhere = Server.set(nether, 901, 64, 0, CoreBlocks.VOLTMETER);

        // Only face is one step along a single axis from the generator in the same dimension.
        // Diagonal and twoAway are both 2 steps off. Elsewhere, at 901,64,0, would touch the
        // generator but is in the nether.
        assertEquals(Set.of(generator), SearchForNeighbours.matchMaker.Search(face));
        for (VoltmeterEntity voltmeter : List.of(diagonal, twoAway, elsewhere)) {
            assertTrue(SearchForNeighbours.matchMaker.Search(voltmeter).isEmpty());
        }
        // Of the four voltmeters, only face joined the generator's receivers when it loaded.
        assertEquals(Set.of(face), generator.receivers);
    }
}
