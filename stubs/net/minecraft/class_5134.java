package net.minecraft;

/** Stand-in for Minecraft's entity attributes, as ids. */
public class class_5134 {
    public static final String field_23717 = "follow_range";
    public static final String field_47761 = "step_height";
}
