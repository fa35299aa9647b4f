package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's block: one default state, numbered in the order blocks are made, and whether it collides. */
public class class_2248 {
    private static final List<class_2680> STATES = new ArrayList<>();
    public final String id;
    public final boolean collidable;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String id, boolean collidable) {
        this.id = id;
        this.collidable = collidable;
        STATES.add(defaultState);
    }

    public class_2680 method_9564() { return defaultState; }

    public static int method_9507(class_2680 state) { return STATES.indexOf(state); }
    public static class_2680 method_9531(int rawId) { return STATES.get(rawId); }
}
