package net.minecraft;

/** Stand-in for Minecraft's block-state particle effect. */
public record class_2388(String type, class_2680 state) {
}
