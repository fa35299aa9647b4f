/*
 * Geometry and world helpers for the storm code: full and horizontal distances between block or
 * exact positions, turning and offsetting entities by their yaw, and small checks on whether wind
 * reaches an entity or passes through a block. Block-position overloads convert their arguments to
 * class_243 and reuse the vector forms, so each formula lives in one place.
 */
package net.jaltevia.help;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

public class Utils {
    public static double distanceXYZ(class_2338 a, class_2338 b) {
        // Block coordinates become vector corners, so (0,0,0) and (3,4,0) are 5 apart.
        return distanceXYZ(new class_243(a.method_10263(), a.method_10264(), a.method_10260()), new class_243(b.method_10263(), b.method_10264(), b.method_10260()));
    }

    public static double distanceXYZ(class_243 a, class_243 b) {
        return Math.sqrt(a.method_1025(b));
    }

    public static double distanceXZ(class_2338 a, class_2338 b) {
        // Height plays no part: (0,64,0) and (3,0,4) are 5 apart.
        return Math.sqrt(squaredDistanceXZ(a, b));
    }

    public static double squaredDistanceXZ(class_2338 a, class_2338 b) {
        // Both y values are set to 0, so the vector form measures only x and z.
        return squaredDistanceXZ(new class_243(a.method_10263(), 0, a.method_10260()), new class_243(b.method_10263(), 0, b.method_10260()));
    }

    public static double squaredDistanceXZ(class_243 a, class_243 b) {
        double dx = a.field_1352 - b.field_1352, dz = a.field_1350 - b.field_1350;
        return dx * dx + dz * dz;
    }

    public static void playSound(class_1657 except, class_1937 world, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        world.method_8396(except, pos, sound, category, volume, pitch);
    }

    /** Turns the entity toward the point by at most the given degrees; the pitch only when asked. */
    public static void lookAtVec(class_1297 entity, class_243 target, int maxYawChange, float maxPitchChange, boolean withPitch) {
        class_243 d = target.method_1020(entity.method_33571());
        // atan2 gives the angle from +x; subtracting 90 makes a target straight along +z yield yaw
        // 0 and a target along +x yield -90.
        float yaw = (float) Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0F;
        // Wrapping keeps the turn the short way round: facing -170 toward 170 gives 340, wrapped
        // to -20.
        float yawChange = class_3532.method_15393(yaw - entity.method_36454());
        // The turn is clamped to plus or minus maxYawChange, so a 120 degree change with a limit
        // of 30 turns the entity only 30 degrees this call.
        entity.method_36456(entity.method_36454() + class_3532.method_15363(yawChange, -maxYawChange, maxYawChange));
        if (withPitch) {
            // atan2 of height over horizontal distance is positive for a target above, and
            // negating it gives the negative pitch that looks upward.
            float pitch = (float) -Math.toDegrees(Math.atan2(d.field_1351, Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350)));
            entity.method_36457(entity.method_36455() + class_3532.method_15363(pitch - entity.method_36455(), -maxPitchChange, maxPitchChange));
        }
    }

    /** The point right, up and forward of the entity's feet (or eyes) as it faces. */
    public static class_243 getOffsetVecForRotation(class_1297 entity, float right, float up, float forward, boolean fromEyes) {
        double yaw = Math.toRadians(entity.method_36454());
        // At yaw 0 this gives x = -right and z = forward, so forward points along +z and right
        // along -x; other yaws rotate both terms.
        double x = -right * Math.cos(yaw) - forward * Math.sin(yaw);
        double z = -right * Math.sin(yaw) + forward * Math.cos(yaw);
        return (fromEyes ? entity.method_33571() : entity.method_73189()).method_1031(x, up, z);
    }

    public static class_2350 randomHorizontal(class_5819 random) {
        // Skips the first two constants of class_2350 and picks uniformly among the next four,
        // since method_43048(4) returns 0 to 3.
        return class_2350.values()[2 + random.method_43048(4)];
    }

    /** Creative and spectator players are out of the weather's reach. */
    public static boolean inInvalidMode(class_1297 entity) {
        // Any entity that is not a class_1657 is never in an invalid mode.
        return entity instanceof class_1657 player && (player.method_7337() || player.method_7325());
    }

    /** Entities that ignore gravity ignore the wind too. */
    public static boolean isWindImmuneMob(class_1297 entity) {
        return entity.method_5740();
    }

    /** Blocks that nothing collides with let wind and sight through. */
    public static boolean canPassThrough(class_2248 block) {
        return !block.collidable;
    }

    public static List<class_1657> getPlayersIn(class_1937 world, class_238 box) {
        return world.method_8390(class_1657.class, box, player -> true);
    }

    public static void setVelocityY(class_1297 entity, double y) {
        entity.method_18800(entity.method_18798().field_1352, y, entity.method_18798().field_1350);
    }
}
