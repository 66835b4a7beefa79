// Stand-in for Minecraft 1.21.1's Entity (class_1297): a type id, a position, a velocity and the no-gravity flag.
package net.minecraft;

public class class_1297 {
    private final String type;
    private class_243 pos = class_243.ZERO;
    private class_243 velocity = class_243.ZERO;
    private boolean noGravity;

    public class_1297(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
    }

    public class_243 getVelocity() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public boolean hasNoGravity() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }
}
