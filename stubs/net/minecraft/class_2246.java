/*
 * Water, fire and leaves each have one state here, where Minecraft gives them many.
 */
package net.minecraft;

/** Stand-in for Minecraft's blocks. */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false);
    public static final class_2248 field_10340 = new class_2248("stone", true);
    public static final class_2248 field_10382 = new class_2248("water", false);
    public static final class_2248 field_10036 = new class_2248("fire", false);
    public static final class_2248 field_10492 = new class_2248("block_10492", true);
    public static final class_2397 field_10503 = new class_2397("oak_leaves");
}
