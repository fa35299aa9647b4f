package net.minecraft;

/** Stand-in for Minecraft's flying mount that the tornado holds down. */
public class class_11187 extends class_1309 {
    public class_11187(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
}
