/*
 * Server half of the debris packets: one record carries a debris entity id with a velocity, the
 * other a block position with a raw block state id, and the two send methods push them to the
 * chosen players.
 */
package net.jaltevia.networking;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.jaltevia.help.Utils;
import net.jaltevia.storm.debris.DebrisEntity;

public class WCNetworkServer {
    public record DebrisVelocityPayload(int entityId, double x, double y, double z) {
    }

    public record DebrisParticlesPayload(class_2338 pos, int rawStateId) {
    }

    /** Sends the debris's velocity to the players listed; none are listed before the first refresh. */
    public static void sendDebrisVelocityPacket(DebrisEntity debris, double x, double y, double z, List<class_1657> players) {
        // A null list returns without sending; an empty list also sends nothing.
        if (players == null) return;
        for (class_1657 player : players) {
            ServerPlayNetworking.send(player, new DebrisVelocityPayload(debris.method_5628(), x, y, z));
        }
    }

    public static void forceDebrisParticlesWithin(class_3218 world, int range, class_2338 pos, int rawStateId) {
        // The box grows by range on every side of the block, so the reach is a cube: with range
        // 16, a player 16 blocks off along each axis at a corner still receives.
        for (class_1657 player : Utils.getPlayersIn(world, new class_238(pos).method_1014(range))) {
            ServerPlayNetworking.send(player, new DebrisParticlesPayload(pos, rawStateId));
        }
    }
}
