package net.minecraft;

/** Stand-in for Minecraft's block position, with its mutable form. */
public class class_2338 {
    protected int x, y, z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 method_49638(class_243 v) {
        return new class_2338(class_3532.method_15357(v.field_1352), class_3532.method_15357(v.field_1351), class_3532.method_15357(v.field_1350));
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    public class_2338 method_10086(int n) { return new class_2338(x, y + n, z); }
    public class_2338 method_10074() { return method_10086(-1); }
    public class_2338 method_10079(class_2350 dir, int n) { return new class_2338(x + dir.x * n, y + dir.y * n, z + dir.z * n); }
    public class_2339 method_25503() { return new class_2339(x, y, z); }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        // Minecraft hashes the coordinates in another order, so hashed sets of positions can
        // iterate in a different order here.
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        // Minecraft's block position prints as "BlockPos{x=.., y=.., z=..}" instead.
        return "(" + x + ", " + y + ", " + z + ")";
    }

    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339 method_33097(int x) { this.x = x; return this; }
        public class_2339 method_33098(int y) { this.y = y; return this; }
        public class_2339 method_33099(int z) { this.z = z; return this; }

        public class_2339 method_10104(class_2350 dir, int n) {
            x += dir.x * n;
            y += dir.y * n;
            z += dir.z * n;
            return this;
        }
    }
}
