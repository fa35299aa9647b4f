/*
 * Three fixed sound event constants.
 */
package net.minecraft;

/** Stand-in for Minecraft's sound events. */
public class class_3417 {
    public static final class_3414 field_14792 = new class_3414("sound_14792");
    public static final class_3414 field_15214 = new class_3414("sound_15214");
    public static final class_3414 field_14756 = new class_3414("sound_14756");
}
