/*
 * Gives a class_1639 mob whose name contains "Shrine Guardian" a ranged attack. On its first
 * check, method_6264 raises two attributes, applies five effects and sends a server message, and
 * it kills the mob once its health drops under a tenth of its maximum. The goal starts only on a
 * winning random roll, with the target visible, at least 3 and under range away, and no path that
 * brings the mob nearer. method_6269 sets the shootTicks countdown, method_6268 uses it up by
 * launching a class_1614 every tenth tick, and method_6270 clears it.
 */
package net.jaltevia.entity.waddler;

import java.util.EnumSet;

import net.minecraft.class_11;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1614;
import net.minecraft.class_1639;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;

public class GuardianSilverfishGoal extends class_1352 {
    final class_1639 mob;
    final int range;
    /**
     * Countdown shared by method_6269, method_6266, method_6268 and method_6270; zero means not
     * shooting.
     */
    private int shootTicks = 0;
    /**
     * Passed through method_38848 as the bound of the start roll in method_6264, which succeeds
     * only on 0.
     */
    private final short chance;

    public GuardianSilverfishGoal(class_1639 skeleton, int range, short chance) {
        this.mob = skeleton;
        this.range = range;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
        this.chance = chance;
    }

    /**
     * True only when the current path, or a newly requested one, ends at least two whole blocks
     * nearer the target than the mob is (distances truncated to int); e.g. mob 10 away with path
     * end 8 away gives 8 < 9, true, while an end 9 away gives false. A null path gives false. It
     * reads method_5968 without a null check, so callers must have a target.
     */
    private boolean hasValidPath() {
        class_2338 pos = mob.method_5968().method_24515();
        int distance = (int) Utils.distanceXYZ(mob.method_24515(), pos);
        class_11 path = this.mob.method_5942().method_6345() == null ? this.mob.method_5942().method_6348(pos, 0) : this.mob.method_5942().method_6345();
        if (path == null) {
            return false;
        } else {
            int pathEndDistance = (int) Utils.distanceXYZ(path.method_45().method_22879(), pos);
            return pathEndDistance < distance - 1;
        }
    }

    public boolean method_6264() {
        // Without method_16914 and the phrase in the name, the goal never starts.
        if (mob.method_16914() && mob.method_5797().method_54160().contains("Shrine Guardian")) {
            // Setting the value to 3.3 makes this check fail afterwards, so the setup runs once
            // per mob.
            if (mob.method_5996(class_5134.field_47761).method_6201() < 3.0) {
                mob.method_5996(class_5134.field_47761).method_6192(3.3);
                mob.method_5996(class_5134.field_23717).method_6192(33.0);
                mob.method_5665(class_2561.method_43470("§4Shrine Guardian"));
                // The broadcast is skipped when the block under the mob is class_2246.field_10492.
                if (!mob.method_73183().method_8320(mob.method_24515().method_10074()).method_27852(class_2246.field_10492)) {
                    Global.messageServer("A WITHER SKELETON HAS BEEN RECRUITED FOR THE §4WADDLING", (class_3218) mob.method_73183());
                }
                int infinite = -1;
                mob.method_6092(new class_1293(class_1294.field_5907, infinite, 3, false, true));
                mob.method_6092(new class_1293(class_1294.field_5904, infinite, 3, false, true));
                mob.method_6092(new class_1293(class_1294.field_5924, infinite, 3, false, true));
                mob.method_6092(new class_1293(class_1294.field_5923, infinite, 3, false, true));
                mob.method_6092(new class_1293(class_1294.field_5906, infinite, 3, false, true));
                Utils.playSound(null, mob.method_73183(), mob.method_24515(), class_3417.field_14792, class_3419.field_15251, 5f, 1f);
            }
            // This runs before the target check, so it fires even with no target; e.g. a maximum
            // of 20 means under 2 triggers it.
            if (mob.method_6032() < mob.method_6063() * .1) {
                Global.messageServer("A DISCIPLE OF THE §4WADDLING§f HAS BEEN SLAIN", (class_3218) mob.method_73183());
                Utils.playSound(null, mob.method_73183(), mob.method_24515(), class_3417.field_14792, class_3419.field_15251, 5f, 1f);
                // The world is cast to class_3218 for the call, so it happens only when
                // method_8608 is false.
                if (!mob.method_73183().method_8608()) {
                    mob.method_5768((class_3218) mob.method_73183());
                }
            }

            if (this.mob.method_5968() == null) {
                return false;
            }

            double dist = Utils.distanceXYZ(this.mob.method_73189(), this.mob.method_5968().method_33571());
            // Short-circuiting means the path lookup runs only after a winning roll with the
            // target at least 3 away; method_6057 and the range check come last.
            return (this.mob.method_59922().method_43048(this.method_38848(chance)) == 0 && !(dist < 3)) &&
                    !this.hasValidPath() &&
                    this.mob.method_6057(this.mob.method_5968()) && dist < range;
        } else {
            return false;
        }
    }

    public void method_6269() {
        // 30 to 59 ticks: a start of 30 fires at 20, 10 and 0, which is three shots, and 59 fires
        // six.
        this.shootTicks = 30 + mob.method_59922().method_43048(30);
    }

    public boolean method_6266() {
        return this.mob.method_5968() != null && this.shootTicks > 0 && Utils.distanceXYZ(this.mob.method_5968().method_73189(), this.mob.method_73189()) < range;
    }

    public void method_6268() {
        // Divides horizontal velocity by 8 on each tick, so the mob almost stops while shooting;
        // vertical speed is kept.
        mob.method_18800(mob.method_18798().field_1352 / 8, mob.method_18798().field_1351, mob.method_18798().field_1350 / 8);
        Utils.lookAtVec(mob, this.mob.method_5968().method_33571(), 80, 80f, true);
        if (shootTicks > 0) {
            shootTicks--;
            if (shootTicks % 10 == 0) {
                shootSilverfish();
            }
        } else {
            method_6270();
        }
    }

    @Override
    public void method_6270() {
        super.method_6270();
        // Cleared so a later start cannot inherit a leftover count.
        shootTicks = 0;
    }

    private void shootSilverfish() {
        class_1614 fish = new class_1614(class_1299.field_6125, this.mob.method_73183());
        class_1309 target = this.mob.method_5968();
        double offsetX = target.method_23317() - mob.method_23317();
        double offsetY = target.method_23318() - mob.method_23318();
        double offsetZ = target.method_23321() - mob.method_23321();
        fish.method_5808(mob.method_23317(), mob.method_23318() + 1, mob.method_23321(), mob.method_36454(), mob.method_36455());
        // One sixth of the offset plus 0.3 upward; e.g. a level target 12 blocks along x gives (2,
        // 0.3, 0).
        fish.method_18800(offsetX / 6f, .3 + offsetY / 6f, offsetZ / 6f);
        fish.method_6092(new class_1293(class_1294.field_5918, -1, 5, false, true));
        fish.method_6092(new class_1293(class_1294.field_5906, -1, 5, false, true));
        fish.method_6092(new class_1293(class_1294.field_5899, -1, 0, false, true));
        fish.method_6092(new class_1293(class_1294.field_5924, -1, 5, false, false));
        fish.method_5639(20f);
        mob.method_73183().method_8649(fish);
        Utils.playSound(null, mob.method_73183(), mob.method_24515(), class_3417.field_15214, class_3419.field_15251, 1f, .8F + mob.method_59922().method_43057() / 3f);
        // Eight particles around launchVec, each axis offset by a random value divided by 3 with a
        // random sign.
        for (int i = 0; i < 8; ++i) {
            double dx = mob.method_59922().method_43057() / 3f * (mob.method_59922().method_43056() ? -1 : 1);
            double dz = mob.method_59922().method_43057() / 3f * (mob.method_59922().method_43056() ? -1 : 1);
            double dy = mob.method_59922().method_43057() / 3f * (mob.method_59922().method_43056() ? -1 : 1);
            ((class_3218) mob.method_73183()).method_65096(class_2398.field_11237, launchVec().field_1352 + dx, launchVec().field_1351 + dy, launchVec().field_1350 + dz, 0, 0, 0, 0, 0);
        }
    }

    /**
     * The particle centre, offset from the mob by its rotation; it is computed again for each
     * coordinate of each particle.
     */
    protected class_243 launchVec() {
        return Utils.getOffsetVecForRotation(mob, -1f, 1.8f, 0f, false);
    }

    public boolean method_38846() {
        return true;
    }
}
