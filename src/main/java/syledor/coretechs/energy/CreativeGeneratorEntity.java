/*
 * Acts as an endless energy source: while active, tick offers Long.MAX_VALUE to each receiver and
 * ignores what it takes, so the generator never runs out. It does not search for neighbours;
 * onLoad only registers it with SearchForNeighbours.matchMaker, and receivers join when a loading
 * neighbour calls ready on it. onUnload deactivates it and tells each receiver to drop it.
 */
package syledor.coretechs.energy;

import syledor.coretechs.BlockEntityTypes;
import syledor.cursedenergy.api.EnergyProvider;
import syledor.cursedenergy.api.EnergyReceiver;
import syledor.cursedenergy.api.SearchForNeighbours;
import syledor.located.math.Vec3i;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerBlockEntityEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class CreativeGeneratorEntity extends class_2586 implements  EnergyProvider, ServerBlockEntityEvents.Unload, ServerBlockEntityEvents.Load {
    public CreativeGeneratorEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityTypes.CREATIVE_GENERATOR, pos, state);
    }

    // Server-wide events that cannot be unregistered, so they are registered once and handed on to
    // the generator that loads or unloads.
    static {
        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.register((blockEntity, world) -> { if (blockEntity instanceof CreativeGeneratorEntity generator) generator.onUnload(blockEntity, world); });
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((blockEntity, world) -> { if (blockEntity instanceof CreativeGeneratorEntity generator) generator.onLoad(blockEntity, world); });
    }

    /**
     * Filled by ready and reduced by unready; onUnload calls unready on each receiver but does not
     * clear this set itself.
     */
    public final Set<EnergyReceiver> receivers = ConcurrentHashMap.newKeySet();
    private boolean active = true;

    @Override
    public void ready(EnergyReceiver energyReceiver) {
        System.out.println("Ready " + energyReceiver);
        receivers.add(energyReceiver);
        // Calls back so the receiver lists this generator as a provider; in a CopperWireEntity
        // this lands in its providers set.
        energyReceiver.ready(this);
    }


    @Override
    public void unready(EnergyReceiver energyReceiver) {
        System.out.println("Unready " + energyReceiver);
        receivers.remove(energyReceiver);
    }

    public void onLoad(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        SearchForNeighbours.matchMaker.Add(this);
        active = true;
    }

    @Override
    public void onUnload(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        SearchForNeighbours.matchMaker.Remove(this);
        active = false;

        //Also tell receivers generator is inactive

        for(EnergyReceiver receiver : receivers) {
            receiver.unready(this);
        }
    }

    public static void tick(class_1937 ignoredWorld, class_2338 ignoredPos, class_2680 ignoredState, CreativeGeneratorEntity generator) {
        System.out.println("Tick: " + generator.receivers + " new tick");
        //While generator is active, offer unlimited energy to all receivers
        if(generator.active) {
            System.out.println("Generator is active");
            for (EnergyReceiver receiver : generator.receivers) {
                System.out.println("Sending energy to " + receiver);
                // Receivers cap what they take: a CopperWireEntity takes at most 1 per round and
                // then blacklists this generator, so the offer is never used in full.
                receiver.receive(Long.MAX_VALUE, generator);
            }
        }
    }

    @Override
    public Collection<Vec3i> points() {
        // A single point made from the three coordinates of field_11867.
        return List.of(new Vec3i(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260()));
    }

    @Override
    public String dimension() {
        // requireNonNull throws when method_10997 returns null.
        return Objects.requireNonNull(method_10997()).method_27983().method_29177().toString();
    }
}
