/*
 * Voltmeter block entity that receives energy and tracks which providers are ready to supply it.
 * When the server loads it, it registers with the shared neighbour matchmaker, searches for nearby
 * energy blocks, and calls ready on each provider found. Providers call ready and unready back,
 * and these calls fill and drain a shared set. On unload it leaves the matchmaker and unreadies
 * every provider still tracked. points and dimension expose its position and world.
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
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class VoltmeterEntity extends class_2586 implements EnergyReceiver, ServerBlockEntityEvents.Unload, ServerBlockEntityEvents.Load {
    /**
     * A concurrent key set, so providers may add or remove themselves while onUnload is iterating.
     * Adding the same provider twice keeps one entry.
     */
    private final Set<EnergyProvider> providers = ConcurrentHashMap.newKeySet();

    public VoltmeterEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityTypes.VOLTMETER, pos, state);
    }

    // Server-wide events that cannot be unregistered, so they are registered once and handed on to
    // the voltmeter that loads or unloads.
    static {
        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.register((blockEntity, world) -> { if (blockEntity instanceof VoltmeterEntity voltmeter) voltmeter.onUnload(blockEntity, world); });
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((blockEntity, world) -> { if (blockEntity instanceof VoltmeterEntity voltmeter) voltmeter.onLoad(blockEntity, world); });
    }

    @Override public void ready(EnergyProvider energyProvider) {
        System.out.println("Ready "+energyProvider);
        providers.add(energyProvider);
    }

    @Override public void unready(EnergyProvider energyProvider) {
        System.out.println("Unready "+energyProvider);
        providers.remove(energyProvider);
    }

    /**
     * Takes everything offered without storing it: an offer of 40 returns 40.
     */
    @Override public long receive(long l, EnergyProvider energyProvider) {
        System.out.println("Received "+l+" from "+energyProvider);
        return l;
    }

    public void onLoad(class_2586 blockEntity, class_3218 serverWorld) {
        // The event fires for every block entity; only react to this one
        if (blockEntity != this) return;
        // Registers itself before searching, so it stays known to the matchmaker after the search.
        SearchForNeighbours.matchMaker.Add(this);
        final var blocks = SearchForNeighbours.matchMaker.Search(this);
        System.out.println("Found "+blocks.size()+" energy blocks");
        for (EnergyBlock block : blocks) {
            System.out.println("Found "+block);
            // Only providers are told this receiver is ready; other energy blocks found are just
            // logged.
            if (block instanceof EnergyProvider provider) {
                System.out.println("Ready "+provider);
                provider.ready(this);
            }
        }
    }

    @Override public void onUnload(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        SearchForNeighbours.matchMaker.Remove(this);
        // If a provider responds by calling unready here, removing from the concurrent set during
        // this loop does not throw.
        for (EnergyProvider provider : providers) provider.unready(this);
    }

    public Collection<Vec3i> points() {
        // Always exactly one point, in an immutable list.
        return List.of(new Vec3i(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260()));
    }

    public String dimension() {
        // Throws NullPointerException if the block entity has no world yet, instead of returning a
        // value.
        return Objects.requireNonNull(method_10997()).method_27983().method_29177().toString();
    }
}
