package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;

/** Stand-in for Fabric API's server networking: client and server share one process, so a payload goes straight to
 * the receiver that the client registered for its class. */
public final class ServerPlayNetworking {
    public static void send(class_1657 player, Object payload) {
        ClientPlayNetworking.receive(player, payload);
    }
}
