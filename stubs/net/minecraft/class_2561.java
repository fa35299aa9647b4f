package net.minecraft;

/** Stand-in for Minecraft's text: a literal string. */
public record class_2561(String method_54160) {
    public static class_2561 method_43470(String text) { return new class_2561(text); }
}
