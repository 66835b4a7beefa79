package syledor.cursedenergy.api;

import syledor.located.math.Vec3i;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the energy blocks that are loaded and finds the ones that touch a given block.
 */
public class SearchForNeighbours {
    public static final SearchForNeighbours matchMaker = new SearchForNeighbours();

    private final Set<EnergyBlock> blocks = ConcurrentHashMap.newKeySet();

    public void Add(EnergyBlock block) {
        blocks.add(block);
    }

    public void Remove(EnergyBlock block) {
        blocks.remove(block);
    }

    /**
     * The added blocks of block's dimension, other than block, with a point one step along an axis
     * from one of block's points.
     */
    public Set<EnergyBlock> Search(EnergyBlock block) {
        Set<EnergyBlock> found = ConcurrentHashMap.newKeySet();
        for (EnergyBlock other : blocks) {
            if (other != block && other.dimension().equals(block.dimension()) && touches(block, other)) {
                found.add(other);
            }
        }
        return found;
    }

    private static boolean touches(EnergyBlock a, EnergyBlock b) {
        for (Vec3i p : a.points()) {
            for (Vec3i q : b.points()) {
                // One step along exactly one axis
                if (Math.abs(p.x() - q.x()) + Math.abs(p.y() - q.y()) + Math.abs(p.z() - q.z()) == 1) return true;
            }
        }
        return false;
    }
}
