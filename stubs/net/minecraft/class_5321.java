package net.minecraft;

/** Stand-in for Minecraft's registry key: an id. */
public record class_5321<T>(String id) {
}
