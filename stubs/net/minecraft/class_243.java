// Stand-in for Minecraft 1.21.1's Vec3d (class_243).
package net.minecraft;

public record class_243(double x, double y, double z) {
    public static final class_243 ZERO = new class_243(0, 0, 0);

    /** The block's minimum corner. */
    public static class_243 method_24954(class_2338 pos) {
        return new class_243(pos.x(), pos.y(), pos.z());
    }

    public class_243 add(class_243 other) {
        return new class_243(x + other.x, y + other.y, z + other.z);
    }

    public class_243 method_1020(class_243 other) {
        return new class_243(x - other.x, y - other.y, z - other.z);
    }

    /** The unit vector the same way; a (near) zero vector stays zero. */
    public class_243 method_1029() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length < 1.0E-4 ? ZERO : new class_243(x / length, y / length, z / length);
    }

    public class_243 method_1021(double factor) {
        return new class_243(x * factor, y * factor, z * factor);
    }
}
