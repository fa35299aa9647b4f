package net.minecraft;

/** Stand-in for Minecraft's math helpers. */
public class class_3532 {
    public static int method_15357(double d) { return (int) Math.floor(d); }
    public static float method_15363(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }

    /** Wraps an angle into [-180, 180). */
    public static float method_15393(float degrees) {
        float d = degrees % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }
}
