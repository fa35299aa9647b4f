/*
 * Server entry point: registers the mod's entity types when Fabric initialises it.
 */
package net.jaltevia;

import net.fabricmc.api.ModInitializer;
import net.jaltevia.registry.WCEntities;

public class Jaltevia implements ModInitializer {
    @Override
    public void onInitialize() {
        WCEntities.register();
    }
}
