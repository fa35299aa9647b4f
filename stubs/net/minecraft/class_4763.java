package net.minecraft;

/** Stand-in for Minecraft's biome effects: the sky and fog colours a biome gives. */
public class class_4763 {
    private final int field_26418;
    private final int fogColor;

    public class_4763(int skyColor, int fogColor) {
        this.field_26418 = skyColor;
        this.fogColor = fogColor;
    }

    public int method_30810() { return field_26418; }
    public int method_24387() { return fogColor; }
}
