package syledor.coretechs.energy;

import syledor.coretechs.BlockEntityTypes;
import syledor.coretechs.CoreTechs;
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
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1672;
import net.minecraft.class_1683;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Receiver that stores up to 16 energy and spends 1 per tick pulling nearby entities toward its
 * block.
 */
public class MagnetEntity extends class_2586 implements EnergyReceiver, ServerBlockEntityEvents.Unload, ServerBlockEntityEvents.Load {
    private final Set<EnergyProvider> providers = ConcurrentHashMap.newKeySet();
    private long energy = 0;
    private boolean active = true;
    // The entities whose gravity this magnet switched off on its last tick.
    private final Set<class_1297> floating = ConcurrentHashMap.newKeySet();
    /**
     * Speed set per tick for most entities. The listed entity types get five times this, 0.25.
     */
    private static final double multiplier = 0.05;

    public MagnetEntity(class_2338 pos, class_2680 state) {
        super(BlockEntityTypes.MAGNET, pos, state);
    }

    // Server-wide events that cannot be unregistered, so they are registered once and handed on to
    // the magnet that loads or unloads.
    static {
        ServerBlockEntityEvents.BLOCK_ENTITY_UNLOAD.register((blockEntity, world) -> { if (blockEntity instanceof MagnetEntity magnet) magnet.onUnload(blockEntity, world); });
        ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.register((blockEntity, world) -> { if (blockEntity instanceof MagnetEntity magnet) magnet.onLoad(blockEntity, world); });
    }

    @Override
    public void ready(EnergyProvider energyProvider) {
        System.out.println("Ready " + energyProvider);
        providers.add(energyProvider);
    }

    @Override
    public void unready(EnergyProvider energyProvider) {
        System.out.println("Unready " + energyProvider);
        providers.remove(energyProvider);
    }

    @Override
    public long receive(long amount, EnergyProvider energyProvider) {
        // Takes at most 1 per call from any provider and never goes above 16 stored. At 16 stored
        // it takes 0.
        long energy = Math.min(amount, Math.min(16 - this.energy, 1));
        this.energy += energy;

        return energy;
    }


    public static void tick(class_1937 world, class_2338 pos, class_2680 ignoredState, MagnetEntity magnet) {
        //Each tick with energy uses 1 energy and pulls entities within 10 blocks towards the magnet
        System.out.println("Tick energy: " + magnet.energy);
        // Entities floated on the last tick fall again unless they are pulled once more below, so
        // without energy nothing is pulled and nothing floats.
        magnet.floating.forEach(entity -> entity.method_5875(false));
        magnet.floating.clear();
        if(magnet.energy >= 1 && magnet.active) {
            magnet.energy -= 1;

            // The block's unit box grown by 10 on every side, a cube 21 blocks wide.
            List<class_1297> entities = world.method_8335(null, new class_238(pos).method_1014(10));

            for(class_1297 entity : entities) {
                // Points from the entity toward the block's minimum corner. It is normalised so
                // the pull does not change with distance.
                class_243 direction =  class_243.method_24954(pos).method_1020(entity.method_19538()).method_1029();

                if(entity instanceof class_3222) {
                    //Players get their velocity change sent to the client
                    CoreTechs.sendVelocityDelta((class_3222) entity, direction.method_1021(multiplier));
                }
                else if(entity instanceof class_1684 || entity instanceof class_1672 || entity instanceof class_1542 || entity instanceof class_1303 || entity instanceof class_1683 || entity instanceof class_1686) {
                    // Gravity is switched off so these entities float toward the magnet. The next
                    // tick that does not pull them, or onUnload, switches it back on.
                    entity.method_5875(true);
                    magnet.floating.add(entity);
                    entity.method_18799(direction.method_1021(multiplier * 5));
                }
                else {
                    // Replaces the entity's velocity each tick rather than adding to it.
                    entity.method_18799(direction.method_1021(multiplier));
                }
            }
        }
    }

    @Override
    public void onLoad(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        SearchForNeighbours.matchMaker.Add(this);

        Set<EnergyBlock> energyBlocks = SearchForNeighbours.matchMaker.Search(this);
        System.out.println("Found " + energyBlocks.size() + " energy blocks");

        // Only providers are asked to link. Each calls back ready on this magnet, filling
        // providers.
        for(EnergyBlock block : energyBlocks) {
            System.out.println("Found " + block);
            if(block instanceof EnergyProvider) {
                System.out.println("Ready " + block);
                ((EnergyProvider)block).ready(this);
            }
        }

        active = true;
    }

    @Override
    public void onUnload(class_2586 blockEntity, class_3218 serverWorld) {
        if (blockEntity != this) return;
        active = false;

        SearchForNeighbours.matchMaker.Remove(this);
        for(EnergyProvider provider : providers) {
            provider.unready(this);
        }

        //Restore gravity for all entities in range

        if(serverWorld != null) {
            // Every entity inside the box now gets gravity back, whether or not the magnet removed
            // it.
            List<class_1297> entities = serverWorld.method_8335(null, new class_238(field_11867).method_1014(10));

            for(class_1297 entity : entities) {
                entity.method_5875(false);
            }
        }
    }

    @Override
    public Collection<Vec3i> points() {
        return List.of(new Vec3i(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260()));
    }

    @Override
    public String dimension() {
        // Throws if the entity has no world yet.
        return Objects.requireNonNull(method_10997()).method_27983().method_29177().toString();
    }


}
