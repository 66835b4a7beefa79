package syledor.located.math;

/**
 * A whole-numbered point in a world.
 */
public record Vec3i(int x, int y, int z) {
}
