/*
 * Tests the shrine guardian behaviour of wither skeletons in a test world: set-up and
 * announcement, the silverfish volley, death at low health, and when GuardianSilverfishGoal may
 * start. Each test gets a new world with a player at (10, 70, 0) as the shared target. The
 * skeleton helper places named skeletons at x 0, so the target is ten blocks away unless a test
 * moves it.
 */
package net.jaltevia.entity.waddler;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import example.Example;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class GuardianSilverfishGoalTest {
    private final class_3218 world = new class_3218();
    private final class_1657 target = Example.spawn(world, new class_1657(new class_1299<>("player"), world), 10, 70, 0);

    /** A wither skeleton on its own pillar, made as the game makes it, so the mixin gives it the goal. */
    private class_1639 skeleton(String name, double z) {
        // spawn stands the skeleton on stone at height 70; only z differs between skeletons in one
        // test.
        class_1639 skeleton = Example.spawn(world, new class_1639(new class_1299<>("wither_skeleton"), world), 0, 70, z);
        skeleton.method_5665(class_2561.method_43470(name));
        skeleton.method_5980(target);
        return skeleton;
    }

    private int silverfish() {
        return world.method_8390(class_1614.class, new class_238(target.method_24515()).method_1014(64), e -> true).size();
    }

    @Test
    void guardianIsSetUpOnceAndAnnouncedUnlessOnTheShrine() {
        class_1639 guardian = skeleton("Shrine Guardian", 0);
        class_1639 onShrine = skeleton("Shrine Guardian", 6);
        // This swaps the block under the second guardian; the single message asserted below shows
        // that only one of the two guardians was announced.
        world.method_8501(onShrine.method_24515().method_10074(), class_2246.field_10492.method_9564());
        class_1639 other = skeleton("Skeleton", -6);
        world.tick();
        // Two ticks give the set-up its chance to run before anything is checked.
        world.tick();
        assertEquals(3.3, guardian.method_5996(class_5134.field_47761).method_6201());
        assertEquals(33.0, guardian.method_5996(class_5134.field_23717).method_6201());
        assertEquals("§4Shrine Guardian", guardian.method_5797().method_54160());
        assertEquals(5, guardian.effects.size());
        assertTrue(guardian.effects.values().stream().allMatch(e -> e.duration() == -1));
        // Exactly one announcement is expected, which rules out a repeat on the second tick.
        assertEquals(List.of("A WITHER SKELETON HAS BEEN RECRUITED FOR THE §4WADDLING"), target.messages);
        assertTrue(world.sounds.get(0).startsWith("sound_14792"));
        assertTrue(other.effects.isEmpty());
        assertEquals("Skeleton", other.method_5797().method_54160());
    }

    @Test
    void volleyFiresASilverfishEveryTenTicksWhileTheGuardianNearlyHalts() {
        class_1639 guardian = skeleton("Shrine Guardian", 0);
        // Ticks until the first silverfish appears, capped at 2000 ticks so a goal that never
        // fires fails the assertion instead of hanging.
        for (int t = 0; silverfish() == 0 && t < 2000; t++) world.tick();
        assertEquals(1, silverfish());
        class_1614 fish = world.method_8390(class_1614.class, new class_238(target.method_24515()).method_1014(64), e -> true).get(0);
        assertEquals("(1.667, 0.300, 0.000)", fish.method_18798().toString());
        assertEquals(4, fish.effects.size());
        assertEquals(400, fish.fireTicks);
        assertEquals(8, world.particles.size());
        guardian.method_18800(1, -0.5, 1);
        world.tick();
        // One tick scales the set horizontal speed by an eighth, 1 to 0.125, while the vertical
        // -0.5 is kept.
        assertEquals("(0.125, -0.500, 0.125)", guardian.method_18798().toString());
        List<Integer> shots = new ArrayList<>();
        // The tick at 926 counts as tick 1, so t continues from 2; a tick is recorded when the
        // count passes the first fish plus the shots already seen, giving shots at ticks 10 and
        // 20.
        for (int t = 2; t <= 20; t++) {
            world.tick();
            if (silverfish() > shots.size() + 1) shots.add(t);
        }
        assertEquals(List.of(10, 20), shots);
    }

    @Test
    void guardianUnderATenthOfItsHealthIsSlain() {
        class_1639 guardian = skeleton("Shrine Guardian", 0);
        // With no target the volley cannot start, so only the health rule acts.
        guardian.method_5980(null);
        guardian.method_6033(2.0F);
        world.tick();
        assertFalse(guardian.method_31481());
        guardian.method_6033(1.9F);
        world.tick();
        // The removal threshold lies between 1.9 and 2.0: 2.0 survives a tick and 1.9 does not.
        assertTrue(guardian.method_31481());
        // Index 1 because message 0 is the recruitment announcement.
        assertEquals("A DISCIPLE OF THE §4WADDLING§f HAS BEEN SLAIN", target.messages.get(1));
    }

    private boolean starts(class_1639 mob) {
        GuardianSilverfishGoal goal = new GuardianSilverfishGoal(mob, 15, (short) 100);
        // Calls the start check up to 2000 times, so a check that passes on only some calls still
        // counts as starting.
        for (int i = 0; i < 2000; i++) {
            if (goal.method_6264()) return true;
        }
        return false;
    }

    @Test
    void goalStartsOnlyForANamedGuardianWithAVisibleUnreachableTargetInRange() {
        class_1639 guardian = skeleton("Shrine Guardian", 0);
        assertTrue(starts(guardian));
        assertFalse(starts(skeleton("Skeleton", -6)));
        // At x 2.5 the target is 2.5 blocks away, which the goal treats as too close.
        target.method_5814(2.5, 70, 0);
        assertFalse(starts(guardian), "too close");
        // Sixteen blocks away lies past the 15 passed to the goal.
        target.method_5814(16, 70, 0);
        assertFalse(starts(guardian), "out of range");
        target.method_5814(10, 70, 0);
        // A block at x 5, head height, sits halfway between guardian and target and cuts the line
        // of sight.
        world.method_8501(new class_2338(5, 71, 0), class_2246.field_10340.method_9564());
        assertFalse(starts(guardian), "out of sight");
        // Replacing that block with class_2246.field_10124 means only the next condition is under
        // test.
        world.method_8501(new class_2338(5, 71, 0), class_2246.field_10124.method_9564());
        // A stone floor from x 1 to 9 at height 69 links the two pillars, giving the guardian a
        // walkable path to the target.
        for (int x = 1; x < 10; x++) world.method_8501(new class_2338(x, 69, 0), class_2246.field_10340.method_9564());
        assertFalse(starts(guardian), "a path leads nearer");
        guardian.method_5980(null);
        assertFalse(starts(guardian), "target gone");
    }
}
