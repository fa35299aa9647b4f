package net.minecraft;

/** Stand-in for Minecraft's path: here only its end node. */
public record class_11(class_9 method_45) {
}
