package net.minecraft;

/** Stand-in for Minecraft's hit result: what a raycast met. */
public record class_239(class_240 method_17783) {
    public enum class_240 { field_1333, field_1332 }
}
