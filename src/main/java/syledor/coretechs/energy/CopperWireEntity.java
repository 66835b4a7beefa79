/*
 * Stores energy in a copper wire and passes it on each tick: providers push energy in through
 * receive, and tick splits the stored amount over the receivers at no more than one unit each.
 * Links are made in onLoad, where each provider that SearchForNeighbours.matchMaker finds is asked
 * to ready this wire, and undone in onUnload. The blackListed set allows one receive per provider
 * per round; onEndTick empties it for every wire in the static loaded set.
 */
package syledor.coretechs.energy;

import syledor.coretechs.BlockEntityTypes;
import syledor.cursedenergy.api.EnergyBlock;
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
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class CopperWireEntity extends class_2586 implements EnergyProvider, EnergyReceiver, ServerBlockEntityEvents.Unload, ServerBlockEntityEvents.Load, ServerTickEvents.EndWorldTick {
    public CopperWireEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityTypes.COPPER_WIRE, pos, state);
    }

    // Server-wide events that cannot be unregistered, so they are registered once and handed on to
    // the wire that loads or unloads, and at each world tick end to every loaded wire.
    private static final Set<CopperWireEntity> loaded = ConcurrentHashMap.newKeySet();
    static {
        // The static block runs once, when the class is first initialized, and each listener acts
        // only on CopperWireEntity instances.
        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.register((blockEntity, world) -> { if (blockEntity instanceof CopperWireEntity wire) wire.onUnload(blockEntity, world); });
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((blockEntity, world) -> { if (blockEntity instanceof CopperWireEntity wire) wire.onLoad(blockEntity, world); });
        ServerTickEvents.END_WORLD_TICK.register(world -> loaded.forEach(wire -> wire.onEndTick(world)));
    }

    /**
     * Caps both what tick offers each receiver and what receive accepts per call.
     */
    private final long outputRate = 1;
    private final Set<EnergyProvider> providers = ConcurrentHashMap.newKeySet();
    /**
     * Providers already heard from this round, plus receivers fed by tick that are also providers;
     * receive returns 0 for any of these.
     */
    private final Set<EnergyProvider> blackListed = ConcurrentHashMap.newKeySet();
    private final Set<EnergyReceiver> receivers = ConcurrentHashMap.newKeySet();
    private boolean active = true;
    private long energy = 0;

    public static void tick(class_1937 ignoredWorld, class_2338 ignoredPos, class_2680 ignoredState, CopperWireEntity wire) {
        if(!wire.receivers.isEmpty() && wire.energy > 0 && wire.active) {
            //Give energy to all receivers
            long share = wire.energy / wire.receivers.size();
            // Example: 3 energy and 2 receivers give a share of 1, so each is offered 1; 1 energy
            // and 2 receivers give a share of 0, so nothing moves.
            long energyToGive = Math.min(share, wire.outputRate);

            for (EnergyReceiver receiver : wire.receivers) {
                long taken = receiver.receive(energyToGive, wire);
                wire.energy -= taken;

                if(receiver instanceof EnergyProvider) {
                    // With two wires side by side, once this wire feeds the other, that wire's
                    // receive calls here return 0 until onEndTick, so energy does not flow back in
                    // the same round.
                    wire.blackListed.add((EnergyProvider)receiver);
                }
            }
        }
        else {
            System.out.println("Fails conditions: " + wire.receivers.isEmpty() + " " + wire.energy + " " + wire.active);
        }
    }




    @Override
    public long receive(long amount, EnergyProvider provider) {
        //Take incoming energy unless blacklisted
        System.out.println("Received " + amount + " from " + provider);
        if(!blackListed.contains(provider)) {
            System.out.println("Not blacklisted");
            // Example: with 10 stored and an offer of Long.MAX_VALUE it takes 1; with 16 stored it
            // takes 0.
            long received = Math.min(Math.min(outputRate, amount), 16 - energy);
            System.out.println("Received " + received);
            energy += received;
            System.out.println("Energy is now " + energy);
            // Added even when received is 0, so a provider gets one attempt per round.
            blackListed.add(provider);

            return received;
        }
        return 0;

    }

    /**
     * Adds the receiver, then calls its ready(EnergyProvider) so it lists this wire as a provider;
     * that overload here does not call back, so the exchange stops after one round trip.
     */
    @Override
    public void ready(EnergyReceiver receiver) {
        //When a receiver is ready, add to receiver list
        receivers.add(receiver);

        //Also establish a connection for the receiver
        receiver.ready(this);
    }

    @Override
    public void ready(EnergyProvider provider) {
        providers.add(provider);
    }

    @Override
    public void unready(EnergyReceiver receiver) {
        receivers.remove(receiver);
    }

    @Override
    public void unready(EnergyProvider provider) {
        providers.remove(provider);
    }

    @Override
    public void onLoad(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        SearchForNeighbours.matchMaker.Add(this);
        loaded.add(this);
        active = true;

        // Each neighbouring provider's ready(EnergyReceiver) adds this wire to its receivers and,
        // in this class and CreativeGeneratorEntity, calls back to fill providers here.
        Set<EnergyBlock> energyBlocks = SearchForNeighbours.matchMaker.Search(this);

        for(EnergyBlock block : energyBlocks) {
            if(block instanceof EnergyProvider) {
                ((EnergyProvider)block).ready(this);
            }
        }
    }

    @Override
    public void onUnload(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        SearchForNeighbours.matchMaker.Remove(this);
        loaded.remove(this);
        active = false;

        // If onUnload runs again, from both the block and the unload event, the sets are already
        // empty, so these loops do nothing.
        for(EnergyProvider provider : providers) {
            provider.unready(this);
        }

        providers.clear();

        for (EnergyReceiver receiver : receivers) {
            receiver.unready(this);
        }

        receivers.clear();
    }

    /**
     * Resets the once-per-tick limit on providers. It runs at the end of every world's tick while the
     * wire is loaded.
     */
    @Override
    public void onEndTick(class_3218 world) {
        blackListed.clear();
    }

    @Override
    public Collection<Vec3i> points() {
        return List.of(new Vec3i(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260()));
    }

    @Override
    public String dimension() {
        // requireNonNull throws when method_10997 returns null.
        return Objects.requireNonNull(method_10997()).method_27983().method_29177().toString();
    }
}
