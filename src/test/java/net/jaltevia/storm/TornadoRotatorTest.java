/*
 * Drives a type-0 TornadoEntity at 0, 64, 0 through world ticks and checks which mobs, players,
 * vehicles and debris its rotator takes, and how hard spinEntity pushes them. Timed checks rest on
 * a rescan first run at tick 35 and a wider sweep by tick 80; force checks call spinEntity
 * directly from rest. Global.activeTornadoes and Global.wind are static and shared across tests.
 */
package net.jaltevia.storm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import example.Example;
import net.minecraft.*;
import net.jaltevia.block.TornadoDispellerBlock;
import net.jaltevia.global.Global;
import net.jaltevia.item.core_related.DebrisManipulator;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.debris.DebrisEntity;
import net.jaltevia.storm.player.PlayerInputAccount;
import net.jaltevia.storm.source.TornadoParticleSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TornadoRotatorTest {
    private final class_3218 world = new class_3218();
    private TornadoEntity storm;

    @BeforeEach
    void tornadoOfType0() {
        // The list is static, so storms from earlier tests would otherwise linger in it.
        Global.activeTornadoes.clear();
        storm = Example.spawn(world, new TornadoEntity(WCEntities.TORNADO, world), 0, 64, 0);
    }

    private class_1614 mob(double x, double z) {
        return Example.spawn(world, new class_1614(class_1299.field_6125, world), x, 64, z);
    }

    private class_1657 player(double x) {
        return Example.spawn(world, new class_1657(new class_1299<>("player"), world), x, 64, 0);
    }

    private DebrisEntity debris(double x, class_1297 owner) {
        DebrisEntity debris = Example.spawn(world, new DebrisEntity(WCEntities.DEBRIS, world), x, 64, 3);
        debris.state = class_2246.field_10340.method_9564();
        debris.method_7432(owner);
        return debris;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /** The velocity one spin gives an entity at rest. */
    private class_243 spin(class_1297 entity) {
        entity.method_18800(0, 0, 0);
        storm.getRotator().spinEntity(entity, false);
        return entity.method_18798();
    }

    /** Lift in units of the storm's lift speed, for a mob at that distance. */
    private double lift(double distance) {
        // Dividing by liftSpeed lets the ratios 2, 1.4 and 0.7 serve every type tested below.
        return spin(mob(distance, 0)).field_1351 / storm.getStats().liftSpeed;
    }

    private static double horizontal(class_243 v) {
        return Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
    }

    @Test
    void pullSpinsMobsAndPlayersFromEachRescanAndThoseAboveTheBoxEvery80Ticks() {
        // above, at y 115, lies outside the tick-35 rescan's box, so only the sweep by tick 80
        // lifts it.
        class_1614 mob = mob(20, 0), above = Example.spawn(world, new class_1614(class_1299.field_6125, world), 10, 115, 0);
        class_1657 player = player(30);
        tick(34);
        assertEquals(0, mob.method_18798().method_1033());
        tick(1);
        assertTrue(storm.getRotator().hasMob(mob) && storm.getRotator().hasMob(player));
        assertTrue(mob.method_18798().field_1351 > 0 && horizontal(player.method_18798()) > 0);
        // While held, its air reads 301, one over the starting 300; once released it returns to
        // exactly 300.
        assertEquals(301, mob.method_5669());
        assertEquals(0, above.method_18798().method_1033());
        tick(45);
        assertTrue(above.method_18798().field_1351 > 0);
        // At x 300 the mob is out of reach; the rescan at tick 105, three times 35, drops it.
        mob.method_5814(300, 64, 0);
        tick(25);
        assertFalse(storm.getRotator().hasMob(mob));
        assertEquals(300, mob.method_5669());
    }

    @Test
    void vehiclesInReachAreCarriedAndWaterspoutBoatsDamagedAndDrawnIn() {
        class_10255 boat = Example.spawn(world, new class_10255(new class_1299<>("boat"), world), 10, 64, 0);
        class_11187 mount = Example.spawn(world, new class_11187(new class_1299<>("mount"), world), 12, 64, 0);
        class_10255 far = Example.spawn(world, new class_10255(new class_1299<>("boat"), world), 25, 64, 0);
        tick(35);
        // field_6037 marks a velocity write; the boat at x 25 is beyond vehicle reach and stays at
        // rest.
        assertTrue(boat.field_6037 && horizontal(boat.method_18798()) > 0);
        assertTrue(mount.field_6037);
        assertEquals(0, far.method_18798().method_1033());
        storm.spout = true;
        // With spout on and water under the boat, four ticks give 0.4 damage and an x velocity of
        // -0.35, toward the storm at x 0.
        world.method_8501(boat.method_24515(), class_2246.field_10382.method_9564());
        tick(4);
        assertEquals(0.4F, boat.damageTaken);
        assertEquals(-0.35, boat.method_18798().field_1352, 1e-6);
    }

    @Test
    void debrisIsTakenOverButNotWhenHeldOrAWormHead() {
        class_1657 player = player(30);
        DebrisEntity loose = debris(5, null), held = debris(6, player), head = debris(7, player), segment = debris(8, player);
        ((DebrisManipulator) player).setManipulatingDebris(held);
        // Each debris tests one rule: loose is unowned, held is claimed through
        // setManipulatingDebris, head is a worm head, and segment is linked to head.
        head.worm = true;
        segment.head = head;
        tick(35);
        // Only loose and segment are taken, in that order; segment loses its head link, and held
        // keeps its owner.
        assertEquals(List.of(loose, segment), storm.getRotator().getDebris());
        assertSame(storm, loose.method_24921());
        assertEquals(storm.method_5667(), loose.tornadoHost);
        assertNull(segment.head);
        assertSame(player, held.method_24921());
        assertNotEquals(5.0, loose.method_23317());
        assertFalse(head.method_31481());
        // The worm head survives the first rescan but is removed by the next one.
        tick(35);
        assertTrue(head.method_31481());
        // Debris holding a dispeller state, with air set to 401 and moved back to x 5, ends the
        // storm within a tick and leaves its block in the world.
        loose.state = new TornadoDispellerBlock().method_9564();
        loose.method_5855(401);
        loose.method_5814(5, 64, 3);
        tick(1);
        assertTrue(storm.method_31481());
        assertTrue(loose.method_31481());
        assertEquals(loose.state, world.method_8320(loose.method_24515()));
    }

    @Test
    void demonTornadoThrowsFireDebrisAndSendsItsParticlesOnlyNearAPlayer() {
        storm.demon = true;
        player(300);
        tick(40);
        assertTrue(storm.getRotator().getDebris().isEmpty() && world.particles.isEmpty());
        // A player 300 away keeps the storm idle; one at 30 brings storm-owned fire debris and
        // fire particles within 60 ticks.
        player(30);
        tick(60);
        assertFalse(storm.getRotator().getDebris().isEmpty());
        assertTrue(storm.getRotator().getDebris().stream().allMatch(d -> d.state.method_27852(class_2246.field_10036) && d.method_24921() == storm));
        assertFalse(world.particles.isEmpty());
        assertTrue(world.particles.get(0).startsWith("class_2388[type=block, state=fire]"));
    }

    @Test
    void ripperBeyondLoadedRangeLetsGoOfMobsAndVehiclesAndKeepsOwnDebris() {
        class_1614 mob = mob(20, 0);
        class_10255 boat = Example.spawn(world, new class_10255(new class_1299<>("boat"), world), 10, 64, 0);
        DebrisEntity own = debris(5, null), stolen = debris(6, null);
        tick(35);
        // Giving stolen a mob owner makes it someone else's debris again, so the beyond-range tick
        // drops it while own stays.
        storm.getRipper().beyondLoadedRange = true;
        stolen.method_7432(mob);
        class_243 boatVelocity = boat.method_18798();
        tick(1);
        assertFalse(storm.getRotator().hasMob(mob));
        assertSame(boatVelocity, boat.method_18798());
        assertEquals(List.of(own), storm.getRotator().getDebris());
        assertFalse(own.method_31481());
    }

    @Test
    void sightIsBlockedBySolidBlocksButPlayersSeePastLeaves() {
        class_1614 mob = mob(20, 0);
        class_1657 player = player(20);
        TornadoParticleSource source = new TornadoParticleSource(new class_243(0, 64, 0), 40);
        assertTrue(storm.getRotator().canEntitySeeTornado(mob) && TornadoRotator.canEntitySeeSource(mob, source));
        assertFalse(TornadoRotator.canEntitySeeSource(mob(200, 0), source));
        // Walls fill x 10, y 60 to 139, z -10 to 10, between the storm and the watchers at x 20;
        // the second overwrites the first, and only the first lets the player see through.
        for (class_2248 wall : new class_2248[] {class_2246.field_10503, class_2246.field_10340}) {
            for (int y = 60; y < 140; y++) {
                for (int z = -10; z <= 10; z++) world.method_8501(new class_2338(10, y, z), wall.method_9564());
            }
            assertFalse(storm.getRotator().canEntitySeeTornado(mob) || TornadoRotator.canEntitySeeSource(mob, source));
            assertEquals(wall != class_2246.field_10340, storm.getRotator().canEntitySeeTornado(player));
        }
    }

    @Test
    void farSuctionByTypeIsSmallerForEntities() {
        assertEquals(0.005F, TornadoRotator.getTornadoFarSuction((byte) 0, true));
        assertEquals(0.15F, TornadoRotator.getTornadoFarSuction((byte) 4, false));
        // Type 4 pulls non-entities 2.5 times harder than type 1: 0.15 against 0.06.
        assertEquals(0.06F, TornadoRotator.getTornadoFarSuction((byte) 1, false));
    }

    @Test
    void ringsFollowThePullRadiusExceptTheFixedOnesOfTypes2To4AndTheSpoutVariant() {
        // Type 0 lifts 2 at 14, 1.4 at 29 and 0.7 at 30, so its outer boundary lies between 29 and
        // 30.
        assertArrayEquals(new double[] {2, 1.4, 0.7}, new double[] {lift(14), lift(29), lift(30)}, 0.2);
        // Rows are type, last inner-ring distance and last middle-ring distance; for type 2, 52
        // lifts 2, 53 and 65 lift 1.4, and 66 lifts 0.7.
        int[][] rings = {{2, 52, 65}, {3, 72, 92}, {4, 112, 132}};
        for (int[] ring : rings) {
            storm.setTornadoType(ring[0]);
            assertArrayEquals(new double[] {2, 1.4, 1.4, 0.7}, new double[] {lift(ring[1]), lift(ring[1] + 1), lift(ring[2]), lift(ring[2] + 1)}, 0.2);
        }
        storm.setTornadoType(0);
        storm.spout = true;
        assertArrayEquals(new double[] {2, 1.4}, new double[] {lift(10), lift(11)}, 0.2);
        // variant takes effect only once setTornadoType runs again; then 33 drops straight from 2
        // to 0.7, with no middle ring.
        storm.variant = true;
        storm.setTornadoType(0);
        assertArrayEquals(new double[] {2, 0.7}, new double[] {lift(32), lift(33)}, 0.2);
    }

    @Test
    void liftAndGrabSpeedFollowRingWaterAndPlayersOnTheGroundUpToTheVelocityCap() {
        storm.setTornadoType(2);
        // At 60 and 70 the wet mobs sit in type 2's middle and outer rings (edges 52 and 65); lift
        // is measured against 0.1.
        class_1614 wetMiddle = mob(0, 60), wetOuter = mob(0, 70);
        world.method_8501(wetMiddle.method_24515(), class_2246.field_10382.method_9564());
        world.method_8501(wetOuter.method_24515(), class_2246.field_10382.method_9564());
        assertEquals(1.0, spin(wetMiddle).field_1351 / 0.1, 0.1);
        assertEquals(0.6, spin(wetOuter).field_1351 / 0.1, 0.06);
        assertEquals(0.25, horizontal(spin(mob(10, 0))), 1e-6);
        // A player at 10 gets 3.5 times a mob's grab, 0.875 against 0.25; water cuts a mob at 60
        // from 0.3 to 0.1625.
        assertEquals(0.875, horizontal(spin(player(10))), 1e-6);
        assertEquals(0.3, horizontal(spin(mob(60, 0))), 1e-6);
        assertEquals(0.1625, horizontal(spin(wetMiddle)), 1e-6);
        class_1614 fast = mob(10, 0);
        // One spin takes a mob moving at 10 down to a speed of exactly 5.21.
        fast.method_18800(10, 0, 0);
        storm.getRotator().spinEntity(fast, false);
        assertEquals(5.21, fast.method_18798().method_1033(), 1e-6, "velocity cap");
    }

    /** How far forward a player's forward key moves it, against no input. */
    private double forwardInput(class_1657 player) {
        // Keys are player UUID then storm UUID; removing the key first gives a no-input baseline,
        // isolating the account built with (0, 1).
        List<UUID> key = List.of(player.method_5667(), storm.method_5667());
        Global.wind.accounts.remove(key);
        double without = spin(player).field_1350;
        Global.wind.accounts.put(key, new PlayerInputAccount(0, 1));
        return spin(player).field_1350 - without;
    }

    @Test
    void playerInputCountsOnlyInTheOuterRing() {
        // Nearer in, input adds nothing; at 35 it adds 0.03, 0.06 while sprinting, and 0.02 once
        // the block below is field_10124.
        assertEquals(0, forwardInput(player(20)), 1e-6);
        class_1657 player = player(35);
        assertEquals(0.03, forwardInput(player), 1e-6);
        player.method_5728(true);
        assertEquals(0.06, forwardInput(player), 1e-6);
        world.method_8501(player.method_24515().method_10074(), class_2246.field_10124.method_9564());
        assertEquals(0.02, forwardInput(player), 1e-6);
    }

    @Test
    void capsGrowWithTypeRipStageAndDemonButPlayersAreStillGrabbed() {
        List<DebrisEntity> debris = storm.getRotator().getDebris();
        // Nulls pad the list until maxDebrisReached, so its size is the cap; pass 5 is type 4 with
        // demon on, lifting 35 to 55.
        int[] caps = new int[6];
        for (int type = 0; type <= 5; type++) {
            storm.setTornadoType(Math.min(type, 4));
            storm.demon = type == 5;
            debris.clear();
            while (!storm.getRotator().maxDebrisReached()) debris.add(null);
            caps[type] = debris.size();
        }
        assertArrayEquals(new int[] {20, 20, 25, 30, 35, 55}, caps);
        debris.clear();
        storm.setTornadoType(2);
        class_1614 filler = mob(20, 0);
        tick(34);
        // No rescan has run yet, so the list holds only these copies: 15 stay under the cap, and
        // the 16th reaches it.
        storm.getRotator().getRotatingMobs().addAll(Collections.nCopies(15, filler));
        assertFalse(storm.getRotator().maxMobsReached());
        storm.getRotator().getRotatingMobs().add(filler);
        class_1614 late = mob(25, 0);
        class_1657 player = player(30);
        tick(1);
        // At the cap, the rescan on tick 35 skips the new mob but still takes the player.
        assertFalse(storm.getRotator().hasMob(late));
        assertTrue(storm.getRotator().hasMob(player));
    }
}
