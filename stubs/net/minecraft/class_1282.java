package net.minecraft;

/** Stand-in for Minecraft's damage source: a name. */
public record class_1282(String name) {
}
