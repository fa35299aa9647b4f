/*
 * Holds the mod's two entity types; both fields stay null until register runs from the server
 * entry point, so anything that reads them earlier gets null.
 */
package net.jaltevia.registry;

import net.minecraft.class_1299;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.debris.DebrisEntity;

public class WCEntities {
    public static class_1299<DebrisEntity> DEBRIS;
    public static class_1299<TornadoEntity> TORNADO;

    public static void register() {
        DEBRIS = new class_1299<>("jaltevia:debris");
        TORNADO = new class_1299<>("jaltevia:tornado");
    }
}
