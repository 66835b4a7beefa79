// Stand-in for Minecraft 1.21.1's ServerPlayNetworkHandler (class_3244): keeps what is sent to the player and
// plays the client's part for an explosion, whose knockback is added to the player's velocity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    private final class_3222 player;
    private final List<Object> sent = new ArrayList<>();

    class_3244(class_3222 player) {
        this.player = player;
    }

    public void method_14364(Object packet) {
        sent.add(packet);
        if (packet instanceof class_2664 explosion && explosion.playerKnockback() != null) {
            player.method_18799(player.getVelocity().add(explosion.playerKnockback()));
        }
    }

    public List<Object> getSent() {
        return sent;
    }
}
