/*
 * Keeps all state in plain fields; ground and water checks read the world's block states on each
 * call, and removal also drops the entity from the world's list.
 */
package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's entity: position, velocity, rotation, age, air, flags and a name. No physics. */
public class class_1297 {
    private static int nextId;
    private final int id = nextId++;
    /**
     * The UUID is built from the running id, so the same spawn order gives the same UUIDs, unlike
     * Minecraft, which draws a random UUID for each entity.
     */
    private final UUID uuid = new UUID(0, id);
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random = new class_5819(id);
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch;
    private int air = 300;
    private boolean removed, sneaking, sprinting, noGravity;
    private class_2561 customName;
    public class_1297 vehicle;
    public int fireTicks;
    public int field_6012;
    public boolean field_6037;
    public float field_6017;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public void method_5773() {
    }

    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_73183() { return world; }
    public class_5819 method_59922() { return random; }
    public boolean method_5709() { return false; }
    public boolean method_31747() { return false; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + 1.6; }
    public int method_31477() { return class_3532.method_15357(x); }
    public int method_31478() { return class_3532.method_15357(y); }
    public int method_31479() { return class_3532.method_15357(z); }
    public class_2338 method_24515() { return class_2338.method_49638(method_73189()); }
    public class_243 method_73189() { return new class_243(x, y, z); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_5725(class_2338 pos, float yaw, float pitch) {
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch);
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    /** The unit vector the entity looks along. */
    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public int method_5669() { return air; }
    public void method_5855(int air) { this.air = air; }
    public int method_5748() { return 300; }

    public class_2680 method_55667() { return world.method_8320(method_24515()); }
    /**
     * Ground contact is worked out from the block beneath on every call, whereas Minecraft keeps
     * an on-ground flag that movement sets.
     */
    public boolean method_24828() { return world.method_8320(method_24515().method_10074()).method_26204().collidable; }
    public boolean method_5799() { return method_55667().method_27852(class_2246.field_10382); }
    public boolean method_5869() { return world.method_8320(class_2338.method_49638(method_33571())).method_27852(class_2246.field_10382); }

    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_5740() { return noGravity; }
    public void method_5639(float seconds) { fireTicks = (int) (seconds * 20); }

    public class_1297 method_5854() { return vehicle; }

    /** Whether a player rides this entity. */
    public boolean method_5817() {
        return world.entities.stream().anyMatch(e -> e.vehicle == this && e.method_31747());
    }

    public boolean method_16914() { return customName != null; }
    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { customName = name; }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
    public void method_5768(class_3218 world) { method_31472(); }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean method_31481() { return removed; }

    @Override
    public String toString() {
        return type.id() + "#" + id;
    }
}
