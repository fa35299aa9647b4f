package net.jaltevia.global.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_5321;

/** The client's view of the weather, as the server reports it. */
@Environment(EnvType.CLIENT)
public class ClientGlobal {
    public static class_5321<class_1937> CURRENT_WORLD_KEY;
    public static boolean severeStorm;
    public static boolean downpour;

    public static int getSevereStormSkyColor(int color) {
        return tint(color, 0x2B2F36, 0.7F);
    }

    public static int getClusterSkyColor(int color) {
        return tint(color, 0x59616B, 0.4F);
    }

    public static int getSevereStormFogColor(int color) {
        return tint(color, 0x33383F, 0.7F);
    }

    public static int getDownpourFogColor(int color) {
        return tint(color, 0x767E87, 0.5F);
    }

    /** Moves each channel of the colour the given share of the way toward the tint. */
    private static int tint(int color, int tint, float share) {
        int result = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int from = color >> shift & 0xFF, to = tint >> shift & 0xFF;
            result |= Math.round(from + (to - from) * share) << shift;
        }
        return result;
    }
}
