package net.jaltevia.config;

/** The custom tornado (type 5). Pull type 0 to 4 pulls like that type, 5 is a weak pull; rip type 1 to 5 is the rip
 * stage, 6 rips like stage 5 and burns. The server's values are the ones in force. */
public class CustomTornadoConfig {
    public static int pullType = 2;
    public static int ripType = 3;
    public static float scaling = 1.0F;

    public static int getPullType(boolean server) {
        return pullType;
    }

    public static int getRipType(boolean server) {
        return ripType;
    }

    public static float getScaling() {
        return scaling;
    }
}
