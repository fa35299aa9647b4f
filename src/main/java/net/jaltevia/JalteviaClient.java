/*
 * Client-only entry point: registers the handlers for the debris velocity and debris particle
 * packets that the server sends.
 */
package net.jaltevia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.jaltevia.networking.client.WCNetworkClient;

@Environment(EnvType.CLIENT)
public class JalteviaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        WCNetworkClient.registerReceivers();
    }
}
