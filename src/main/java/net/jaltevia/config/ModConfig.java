package net.jaltevia.config;

public class ModConfig {
    public static int maxMobsPerTornado = 12;
    public static int maxDebrisPerTornado = 20;
    public static boolean generateOverrides = false;
    public static int tornadoBoxScale = 64;
    public static int customTornadoBoxScale = 64;
    public static boolean forceDebrisVelocityUpdates = false;

    public static int getMaxMobsPerTornado() {
        return maxMobsPerTornado;
    }

    public static int getMaxDebrisPerTornado() {
        return maxDebrisPerTornado;
    }

    public static boolean getGenerateOverrides() {
        return generateOverrides;
    }

    /** The height of the box above the tornado that is searched, for custom tornadoes or for the overrides. */
    public static int getTornadoBoxScale(boolean custom) {
        return custom ? customTornadoBoxScale : tornadoBoxScale;
    }

    public static boolean forceDebrisVelocityUpdates() {
        return forceDebrisVelocityUpdates;
    }
}
