package net.minecraft;

/** Stand-in for Minecraft's sound categories. */
public enum class_3419 { field_15251, field_15245 }
