// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (class_3222): a player entity with its network handler.
package net.minecraft;

public class class_3222 extends class_1297 {
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222() {
        super("minecraft:player");
    }

    public double method_23317() {
        return method_19538().x();
    }

    public double method_23318() {
        return method_19538().y();
    }

    public double method_23321() {
        return method_19538().z();
    }
}
