/*
 * Client half of the debris packets: registerReceivers, called once from the client entry point,
 * installs two handlers. One applies a received velocity to the entity with that id, the other
 * spawns a single block-state particle at the centre of the received block. closestCluster is a
 * plain static that these handlers never touch.
 */
package net.jaltevia.networking.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.jaltevia.networking.WCNetworkServer.DebrisParticlesPayload;
import net.jaltevia.networking.WCNetworkServer.DebrisVelocityPayload;

@Environment(EnvType.CLIENT)
public class WCNetworkClient {
    /** Centre of the nearest storm cluster, as the server reports it, or null. */
    public static class_243 closestCluster;

    public static void registerReceivers() {
        ClientPlayNetworking.registerGlobalReceiver(DebrisVelocityPayload.class, (payload, player) -> {
            class_1297 debris = player.method_73183().method_8469(payload.entityId());
            // The id may name an entity this client has not loaded; such packets are dropped.
            if (debris != null) {
                debris.method_18800(payload.x(), payload.y(), payload.z());
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(DebrisParticlesPayload.class, (payload, player) -> {
            class_2338 pos = payload.pos();
            // The 0.5 offsets centre the particle in the block, and the zero velocity leaves it in
            // place.
            player.method_73183().method_8406(new class_2388(class_2398.field_11217, class_2248.method_9531(payload.rawStateId())),
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 0, 0, 0);
        });
    }
}
