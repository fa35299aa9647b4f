package net.minecraft;

/** Stand-in for Minecraft's axis-aligned box. */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    /**
     * Corners are not sorted here as they are in Minecraft, so shrinking past half the size leaves
     * a box that contains nothing.
     */
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public class_238 method_1014(double d) { return method_1009(d, d, d); }
    public class_238 method_35575(double minY) { return new class_238(minX, minY, minZ, maxX, maxY, maxZ); }
    public class_238 method_35578(double maxY) { return new class_238(minX, minY, minZ, maxX, maxY, maxZ); }

    public boolean contains(class_243 v) {
        return v.field_1352 >= minX && v.field_1352 < maxX && v.field_1351 >= minY && v.field_1351 < maxY && v.field_1350 >= minZ && v.field_1350 < maxZ;
    }
}
