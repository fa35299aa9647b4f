/*
 * Tests the sky and fog colours that class_4763 reports under world key field_25179, driven by
 * static flags in ClientGlobal and the closest cluster in WCNetworkClient.
 */
package net.jaltevia.global.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_4763;
import net.jaltevia.networking.client.WCNetworkClient;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The tests stand outside the mixin package, whose classes Mixin never loads. */
class BiomeEffectsMixinTest {
    private static final int SKY = 0x78A7FF, FOG = 0xC0D8FF;
    private final class_4763 effects = new class_4763(SKY, FOG);

    /**
     * These fields are static, so without this reset a later test would start with weather already
     * on.
     */
    @AfterEach
    void clearWeather() {
        ClientGlobal.CURRENT_WORLD_KEY = null;
        ClientGlobal.severeStorm = ClientGlobal.downpour = false;
        WCNetworkClient.closestCluster = null;
    }

    @Test
    void overworldSkyIsTintedBySevereStormElseByANearbyCluster() {
        ClientGlobal.CURRENT_WORLD_KEY = class_1937.field_25179;
        assertEquals(SKY, effects.method_30810());
        WCNetworkClient.closestCluster = new class_243(0, 100, 0);
        assertEquals(ClientGlobal.getClusterSkyColor(SKY), effects.method_30810());
        // Guards against getClusterSkyColor returning its input, which would let the check above
        // pass trivially.
        assertNotEquals(SKY, effects.method_30810());
        ClientGlobal.severeStorm = true;
        // A severe storm outranks the cluster: its tint replaces the cluster's.
        assertEquals(ClientGlobal.getSevereStormSkyColor(SKY), effects.method_30810());
        // Under field_25180 both colours stay at their base even with all flags set.
        ClientGlobal.CURRENT_WORLD_KEY = class_1937.field_25180;
        assertEquals(SKY, effects.method_30810());
    }

    @Test
    void overworldFogIsTintedBySevereStormElseByADownpour() {
        ClientGlobal.CURRENT_WORLD_KEY = class_1937.field_25179;
        WCNetworkClient.closestCluster = new class_243(0, 100, 0);
        // A nearby cluster tints the sky but leaves fog at its base colour.
        assertEquals(FOG, effects.method_24387());
        ClientGlobal.downpour = true;
        assertEquals(ClientGlobal.getDownpourFogColor(FOG), effects.method_24387());
        assertNotEquals(FOG, effects.method_24387());
        ClientGlobal.severeStorm = true;
        assertEquals(ClientGlobal.getSevereStormFogColor(FOG), effects.method_24387());
        ClientGlobal.CURRENT_WORLD_KEY = class_1937.field_25180;
        assertEquals(FOG, effects.method_24387());
    }
}
