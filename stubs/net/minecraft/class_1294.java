/*
 * Effects here are plain strings, where Minecraft uses registered effect entries.
 */
package net.minecraft;

/** Stand-in for Minecraft's status effects, as ids. */
public class class_1294 {
    public static final String field_5904 = "speed";
    public static final String field_5899 = "poison";
    public static final String field_5906 = "slow_falling";
    public static final String field_5907 = "resistance";
    public static final String field_5918 = "fire_resistance";
    public static final String field_5923 = "water_breathing";
    public static final String field_5924 = "regeneration";
}
