package net.minecraft;

/** Stand-in for Minecraft's leaves block. */
public class class_2397 extends class_2248 {
    public class_2397(String id) {
        super(id, true);
    }
}
