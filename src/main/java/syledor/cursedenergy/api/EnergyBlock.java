package syledor.cursedenergy.api;

import syledor.located.math.Vec3i;

import java.util.Collection;

/**
 * A block that takes part in an energy network: the points it occupies and the dimension it is in.
 */
public interface EnergyBlock {
    Collection<Vec3i> points();

    String dimension();
}
