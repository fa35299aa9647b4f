package net.minecraft;

/** Stand-in for Minecraft's sound event: an id. */
public record class_3414(String id) {
}
