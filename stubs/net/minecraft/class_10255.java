package net.minecraft;

/** Stand-in for Minecraft's boat. */
public class class_10255 extends class_8836 {
    public class_10255(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
