package net.minecraft;

/** Stand-in for Minecraft's particle types, as ids. */
public class class_2398 {
    public static final String field_11217 = "block";
    public static final String field_11237 = "particle_11237";
}
