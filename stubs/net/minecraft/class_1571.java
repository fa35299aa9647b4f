package net.minecraft;

/** Stand-in for Minecraft's ghast. */
public class class_1571 extends class_1309 {
    public class_1571(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
