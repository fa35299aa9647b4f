package net.minecraft;

/** Stand-in for Minecraft's bat. */
public class class_1420 extends class_1309 {
    public class_1420(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
