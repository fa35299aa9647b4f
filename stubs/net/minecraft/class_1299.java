package net.minecraft;

/** Stand-in for Minecraft's entity type: an id. */
public record class_1299<T>(String id) {
    public static final class_1299<class_1614> field_6125 = new class_1299<>("silverfish");
}
