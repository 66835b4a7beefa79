// Stand-in for Minecraft 1.21.1's ExplosionS2CPacket (class_2664): what a client is told of an explosion.
package net.minecraft;

import java.util.List;

public record class_2664(double x, double y, double z, float radius, List<class_2338> affectedBlocks, class_243 playerKnockback,
                         class_1927.class_4179 destructionType, class_2960 particle, class_2960 emitterParticle, class_6880<class_2960> soundEvent) {
}
