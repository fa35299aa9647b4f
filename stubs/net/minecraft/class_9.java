package net.minecraft;

/** Stand-in for Minecraft's path node: a block position. */
public record class_9(class_2338 method_22879) {
}
