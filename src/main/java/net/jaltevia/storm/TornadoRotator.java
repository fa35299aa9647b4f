/*
 * Moves entities around a TornadoEntity every tick by giving them a spin, lift and pull velocity.
 * Every 35 ticks grabEntities scans a box around the storm and files what it finds into three
 * tracked lists (mobs, debris, vehicles). Every 80 ticks pullEntitiesAboveTemporarily scans a
 * higher box into tempList. Each tick spinEntity is applied to the members of all four lists.
 * Horizontal distance from the storm picks a pull band from the radius triplets: 0 is inner, 1 is
 * middle and 2 is outer. That band selects the lift, the grab speed and the speed caps used in
 * spinEntity.
 */
package net.jaltevia.storm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_10255;
import net.minecraft.class_11187;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1542;
import net.minecraft.class_1571;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2397;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_5702;
import net.minecraft.class_8836;
import net.jaltevia.block.PuddleBlock;
import net.jaltevia.block.TornadoDispellerBlock;
import net.jaltevia.config.CustomTornadoConfig;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.BP;
import net.jaltevia.help.MutableTriplet;
import net.jaltevia.help.Utils;
import net.jaltevia.item.core_related.DebrisManipulator;
import net.jaltevia.misc.EntityVelocityDemander;
import net.jaltevia.networking.WCNetworkServer;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.debris.DebrisEntity;
import net.jaltevia.storm.player.PlayerInputAccount;
import net.jaltevia.storm.source.TornadoParticleSource;

public class TornadoRotator {

    private final TornadoEntity storm;
    /**
     * Debris held by this storm. An entry stays only while its method_24921 is this storm, so
     * grabbing one re-points that owner first.
     */
    private List<DebrisEntity> debris = new ArrayList<>();
    /**
     * Entities that pass method_5709. The list is capped by maxMobsReached, but entities with
     * method_31747 true are added past the cap.
     */
    private List<class_1309> mobs = new ArrayList<>();
    private List<class_8836> vehicles = new ArrayList<>();
    /**
     * Result of the last 35-tick grab query. Mobs and vehicles missing from it are released, so an
     * entity leaves tracking within one scan of leaving the box. It starts as an empty list so
     * that contains never meets null.
     */
    private List<class_1297> prevList;

    /**
     * Inner and outer radii (A, B) used instead of tornadoPullVals when the storm is a spout. The
     * defaults are 10 and 15; C is the pull radius at construction time.
     */
    private final MutableTriplet<Integer, Integer, Integer> spoutPullVals;

    /// Consider anything closer than this value as being violently pulled
    private MutableTriplet<Integer, Integer, Integer> tornadoPullVals;

    /**
     * Entities from the upper box, replaced every 80 ticks. An entity is removed here when
     * grabEntities moves it into mobs, so it is not spun twice in one tick.
     */
    private List<class_1309> tempList = new ArrayList<>();
    /**
     * Stays null unless debris velocity updates are forced by config. When they are, it is
     * refreshed every 80 ticks to the entities found by Utils.getPlayersIn within 128 blocks of
     * the storm.
     */
    private List<class_1657> playersForDebrisUpdates = null;

    public TornadoRotator(TornadoEntity tornado) {
        storm = tornado;
        // Built before updatePullVals runs, because that method may raise its inner radius.
        spoutPullVals = MutableTriplet.of(10, 15, getPullRadius());
        updatePullVals(tornado);
        prevList = List.of();
    }

    /**
     * Inner radius is floor(0.37·r) and outer is floor(0.73·r). For r=100 that gives 37 and 73.
     * Types 2 to 4 then replace these with fixed values, for example 72 and 92 for type 3 whatever
     * r is.
     */
    public void updatePullVals(TornadoEntity tornado) {
        tornadoPullVals = MutableTriplet.of(class_3532.method_15357(getPullRadius() * 0.37), class_3532.method_15357(getPullRadius() * 0.73), getPullRadius());
        byte tornadoType = tornado.getTornadoTypeForRotator();
        switch (tornadoType) {
            case 2 -> tornadoPullVals.updateA(52);
            case 3 -> {
                tornadoPullVals.updateA(72);
                tornadoPullVals.updateB(92);
            }
            case 4 -> {
                tornadoPullVals.updateA(112);
                tornadoPullVals.updateB(132);
            }
        }
        // Only A is raised here, and nothing in this class lowers it back to 10.
        if (tornado.isSpout() && tornado.variant) {
            spoutPullVals.updateA(32);
        }
    }

    public boolean hasMob(class_1309 ent) {
        return mobs.contains(ent);
    }

    public List<DebrisEntity> getDebris() {
        return debris;
    }

    public List<class_1309> getRotatingMobs() {
        return mobs;
    }

    /**
     * For example, a config max of 10 and rotator type 3 give a cap of 16.
     */
    public boolean maxMobsReached() {
        return mobs.size() >= ModConfig.getMaxMobsPerTornado() + storm.getTornadoTypeForRotator() * 2;
    }

    /**
     * For example, base 30 with STAGE4 gives 40, or 60 on a demon storm. Stages below STAGE3 add
     * nothing.
     */
    public boolean maxDebrisReached() {
        int num = ModConfig.getMaxDebrisPerTornado();
        switch (storm.getStats().ripType) {
            case STAGE3 -> {
                num += 5;
            }
            case STAGE4 -> {
                num += 10;
            }
            case STAGE5 -> {
                num += 15;
            }
        }
        return debris.size() >= num + (storm.isDemon() ? 20 : 0);
    }

    public int getPullRadius() {
        return storm.getStats().grabDistance;
    }

    /**
     * Starts from a box centred 32 blocks above the storm block, extending pullRadius horizontally
     * and 64 vertically, then replaces its vertical limits. With storm Y=70, idealLiftHeight=40
     * and height 64, the grab box uses 62 and 116 and the temp box uses 110 and 140.
     */
    private class_238 getGrabBox(boolean tempBox) {
        byte downwardOffset = 8;
        byte bobbingRegion = 6;
        class_238 b = new class_238(storm.method_24515().method_10086(32)).method_1009(getPullRadius(), 64.0, getPullRadius());
        int height = 64;
        // The height stays 64 unless this is custom type 5 or config overrides are on; then the
        // config box scale is used.
        if (storm.getTornadoType() == 5 || ModConfig.getGenerateOverrides()) {
            height = ModConfig.getTornadoBoxScale(storm.getTornadoType() == 5);
        }

        if (tempBox) {
            b = b.method_35575(storm.method_31478() + storm.getStats().idealLiftHeight).method_35578(storm.method_31478() + height + bobbingRegion);
        } else {
            b = b.method_35575(storm.method_31478() - downwardOffset).method_35578(storm.method_31478() + storm.getStats().idealLiftHeight + bobbingRegion);
        }
        return b;
    }

    public void grabEntities() {
        // While the ripper is beyond loaded range, mobs and vehicles are dropped and nothing is
        // spun. Owned debris is still ticked directly through method_5773, and the rest is pruned.
        // The early return skips all scanning.
        if (storm.getRipper() != null && storm.getRipper().isBeyondLoadedRange()) {

            if (!mobs.isEmpty()) {
                mobs.clear();
            }
            if (!vehicles.isEmpty()) {
                vehicles.clear();
            }
            if (!debris.isEmpty()) {
                for (Iterator<DebrisEntity> debrisIterator = debris.iterator(); debrisIterator.hasNext(); ) {
                    DebrisEntity ent = debrisIterator.next();
                    if (!ent.method_5869() && !Utils.inInvalidMode(ent) && ent.method_24921() == storm) {
                        ent.method_5773();
                    } else {
                        debrisIterator.remove();
                    }
                }
            }
            return;
        }
        // Fire debris is made on every second tick for a demon storm near a player, a non-variant
        // passive firenado, or a custom type 5 with rip type 6. The spawn point is 10 to 39 blocks
        // up and 0 to pathSize+1 blocks out in a random horizontal direction.
        if (((storm.isDemon() && storm.isCloseToPlayer()) || (storm.isPassiveFirenado() && !storm.variant) || (storm.getTornadoType() == 5 && CustomTornadoConfig.getRipType(true) == 6)) && storm.field_6012 % 2 == 0) {
            class_2338 spawnPos = storm.method_24515().method_10086(10 + storm.method_59922().method_43048(30)).method_10079(Utils.randomHorizontal(storm.method_59922()), storm.method_59922().method_43048(storm.getStats().pathSize + 2));
            // A debris entity actually spawns only on ticks divisible by 10, when the block state
            // at the spawn point passes method_26215 and the debris cap has room. It is placed 20
            // blocks above the storm and added straight to debris.
            if (storm.field_6012 % 10 == 0 && storm.method_73183().method_8320(spawnPos).method_26215() && !maxDebrisReached()) {
                DebrisEntity deb = DebrisEntity.createDebris(WCEntities.DEBRIS, storm, spawnPos, class_2246.field_10036.method_9564(), true);
                deb.method_5725(storm.method_24515().method_10086(20), 0.0F, 0.0F);
                deb.method_73183().method_8649(deb);
                getDebris().add(deb);
            }
            int totalTornadoes = Global.activeTornadoes.size();

            // Particle chance falls as more tornadoes are active: 0.4 for one, 0.2 for two, 0.1
            // for three and 0.05 for four or more.
            if (storm.method_59922().method_43057() < (totalTornadoes > 3 ? 0.05F : totalTornadoes > 2 ? 0.1f : totalTornadoes > 1 ? 0.2F : 0.4F)) {

                WCNetworkServer.forceDebrisParticlesWithin((class_3218) storm.method_73183(), 212, spawnPos, class_2248.method_9507(class_2246.field_10036.method_9564()));
            }

        }
        if (storm.field_6012 % 35 == 0) {
            // The query uses the wider box that reaches below the storm and excludes entities
            // failing the method_5869, inInvalidMode and wind-immunity filters.
            List<class_1297> list = storm.method_73183().method_8390(class_1297.class, getGrabBox(false), (candidate -> !candidate.method_5869() && !Utils.inInvalidMode(candidate) && !Utils.isWindImmuneMob(candidate)));
            for (class_1297 entity : list) {
                if (entity instanceof class_1420 || entity instanceof class_1542) continue;
                // A vehicle must be within pullRadius/limit horizontally. With radius 60 that is
                // 30 for type 0 or lower, and 50 otherwise. It then still falls through to the mob
                // and debris checks below.
                if (entity instanceof class_8836 vehicleEntity) {
                    double distXZ = Utils.distanceXZ(vehicleEntity.method_24515(), storm.method_24515());
                    float limit = storm.getTornadoTypeForRotator() <= 0 ? 2.0F : 1.2F;
                    if (distXZ < (getPullRadius() / limit) && !vehicles.contains(vehicleEntity) && vehicles.size() < ModConfig.getMaxMobsPerTornado()) {
                        vehicles.add(vehicleEntity);
                    }
                }

                boolean normal = entity.method_5709();
                boolean isDebris = entity.method_5864() == WCEntities.DEBRIS;

                // An entity is admitted only if it is untracked and either passes method_5709 with
                // mob room (method_31747 ignores the cap) or fails it with debris room. Entities
                // that fail method_5709 but are not debris match and are then ignored.
                if (!mobs.contains(entity) && !debris.contains(entity) && (normal && (!maxMobsReached() || entity.method_31747()) || (!normal && !maxDebrisReached()))) {

                    if (normal) {
                        if (!mobs.contains(entity)) {
                            mobs.add((class_1309) entity);
                            if (tempList.contains(entity)) {
                                tempList.remove(entity);
                            }
                        }
                    } else if (isDebris && !debris.contains(entity)) {
                        DebrisEntity debrisEntity = (DebrisEntity) entity;
                        // Debris owned by a class_1657 is skipped while that owner is manipulating
                        // it. Worm segments are detached from their head. Worm heads are never
                        // grabbed, and once older than 60 ticks they get method_31472.
                        if (debrisEntity.method_24921() instanceof class_1657 player) {
                            DebrisManipulator data = (DebrisManipulator) player;
                            if (data.getManipulatingDebris() == entity) {
                                continue;
                            }

                            if (debrisEntity.isSegmentOfWorm()) {
                                debrisEntity.disconnectFromHead();
                            }
                            if (debrisEntity.isWorm()) {
                                if (debrisEntity.field_6012 > 60) {
                                    debrisEntity.method_31472();
                                }
                                continue;
                            }
                        }

                        // Re-owning to this storm is required, because the debris loop below drops
                        // anything whose method_24921 is not the storm.
                        debrisEntity.method_7432(storm);
                        debrisEntity.setTornadoHost(storm.method_5667());
                        debris.add(debrisEntity);
                        entity.method_5660(true);
                    }
                }
            }
            prevList = list;
        }

        // Runs every tick, before the tracked lists, so temporary entities are spun even between
        // scans.
        pullEntitiesAboveTemporarily();

        /// Vehicle Entities
        if (!vehicles.isEmpty()) {
            float limit = storm.getTornadoTypeForRotator() <= 0 ? 2.0F : 1.2F;
            for (Iterator<class_8836> vehicleIterator = vehicles.iterator(); vehicleIterator.hasNext(); ) {
                class_8836 vehicleEntity = vehicleIterator.next();

                // Vehicles gone from the last scan, or failing the filters, get the
                // method_5855(method_5748()) reset that mobs also get, and are released.
                if (vehicleEntity.method_5869() || Utils.inInvalidMode(vehicleEntity) || !prevList.contains(vehicleEntity)) {
                    vehicleEntity.method_5855(vehicleEntity.method_5748());
                    vehicleIterator.remove();
                    continue;
                }

                // Only entities with a line of sight to the column and still below the lift height
                // are pushed.
                if (canEntitySeeTornado(vehicleEntity) && vehicleEntity.method_31478() < storm.method_31478() + storm.getStats().idealLiftHeight) {
                    // Boats under a non-variant spout take 0.4 damage every 4 ticks. They are
                    // dragged straight toward the storm horizontally at 0.35, 0.2 or 0.1 for bands
                    // 0, 1 and 2, while their vertical velocity is kept.
                    if (storm.isSpout() && !storm.variant && vehicleEntity instanceof class_10255 boat) {

                        if (storm.field_6012 % 4 == 0) {
                            vehicleEntity.method_64397((class_3218) storm.method_73183(), storm.method_73183().method_48963().method_48830(), 0.4F);
                        }

                        double distXZSq = Utils.squaredDistanceXZ(storm.method_73189(), vehicleEntity.method_73189());

                        byte pullType = getPullingType(true, distXZSq);
                        class_243 pull = vehicleEntity.method_73189().method_1020(storm.method_73189()).method_1029().method_1021(pullType == 0 ? -0.35 : pullType == 1 ? -0.2 : -0.1);

                        ((EntityVelocityDemander) boat).forceVelocity(pull.field_1352, vehicleEntity.method_18798().field_1351, pull.field_1350);

                    } else {
                        spinEntity(vehicleEntity, true);
                    }
                }
                // The range check runs after the push, so a vehicle leaving range still gets one
                // final push that tick.
                double distXZ = Utils.distanceXZ(vehicleEntity.method_24515(), storm.method_24515());
                if (distXZ > (getPullRadius() / limit)) {
                    vehicleIterator.remove();
                }
            }
        }

        /// MOBS
        for (Iterator<class_1309> mobsIterator = mobs.iterator(); mobsIterator.hasNext(); ) {
            class_1309 ent = mobsIterator.next();
            if (ent.method_5869() || Utils.inInvalidMode(ent) || !prevList.contains(ent)) {
                ent.method_5855(ent.method_5748());
                mobsIterator.remove();
                continue;
            }
            if (canEntitySeeTornado(ent) && ent.method_31478() < storm.method_31478() + storm.getStats().idealLiftHeight) {
                spinEntity(ent, false);
            }

            // Timed on the mob's own field_6012, so each mob gets method_5639 every 100 of its
            // ticks while a demon storm is near a player.
            if (storm.isDemon() && ent.field_6012 % 100 == 0 && storm.isCloseToPlayer()) {
                ent.method_5639(6.0F);
            }
        }

        /// DEBRIS
        for (Iterator<DebrisEntity> debrisIterator = debris.iterator(); debrisIterator.hasNext(); ) {
            // Debris is pushed only below the lift height, but tickM runs for every kept entry.
            final DebrisEntity ent = debrisIterator.next();
            if (ent.method_5869() || Utils.inInvalidMode(ent) || ent.method_24921() != storm) {
                debrisIterator.remove();
                continue;
            }
            if (ent.method_31478() < storm.method_31478() + storm.getStats().idealLiftHeight) {
                spinEntity(ent, false);
            }
            ent.tickM();
            // Dispeller debris whose method_5669 counter passes 350 calls dispel on every tick,
            // and after 400 it is also forced to collide.
            if (ent.isDispeller() && ent.method_5669() > 350) {
                TornadoDispellerBlock.dispel((class_3218) storm.method_73183(), ent.method_24515(), true);
                if (ent.method_5669() > 400) {
                    ent.forceCollide();
                }
            }
        }
    }

    /**
     * Samples 8 points up the storm column, 9 blocks apart from the base to 63 above, each within
     * pullRadius+72. Entities with method_31747 or method_5817 use the looser shape raycast. At
     * i=4 on wide-destruction rip types they also try points 24 blocks out along each direction
     * not on axis field_11052.
     */
    public boolean canEntitySeeTornado(class_1297 ent) {
        class_2338.class_2339 pos = storm.method_24515().method_25503();
        for (int i = 0; i <= 7; i++) {
            pos.method_33097(storm.method_31477());
            pos.method_33099(storm.method_31479());
            pos.method_33098(storm.method_31478() + 9 * i);
            if (!ent.method_31747() && !ent.method_5817()) {
                if (canSeePosDirectFar(ent, pos, getPullRadius() + 72)) return true;
            } else {
                if (canSeePosDirectFarPlayer(ent, pos, getPullRadius() + 72)) return true;
                if (i > 0 && storm.getStats().ripType.shouldUseWideDestruction() && i % 4 == 0) {
                    for (class_2350 dir : class_2350.values()) {
                        if (dir.method_10166() != class_2350.class_2351.field_11052) {
                            // X and Z are reset before each offset, because pos is reassigned by
                            // method_10104 and would otherwise keep stepping out from the last
                            // offset.
                            pos.method_33097(storm.method_31477());
                            pos.method_33099(storm.method_31479());
                            pos = pos.method_10104(dir, 24);
                            if (canSeePosDirectFarPlayer(ent, pos, getPullRadius() + 72)) return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same 8-height sampling above a particle source's emitter, always with the full raycast and
     * no side offsets.
     */
    public static boolean canEntitySeeSource(class_1297 ent, TornadoParticleSource source) {
        class_2338.class_2339 pos = BP.of(source.getEmitter()).method_25503();
        for (int i = 0; i <= 7; i++) {
            pos.method_33098((int) (source.getEmitter().field_1351 + 9 * i));
            if (canSeePosDirectFar(ent, pos, source.getPullRadius() + 72)) return true;
        }
        return false;
    }

    /**
     * The squared-distance test runs before the raycast, so far points never reach the world
     * query. A point is visible when the hit type is field_1333.
     */
    private static boolean canSeePosDirectFar(class_1297 ent, class_2338 pos, int dist) {
        class_243 start = new class_243(ent.method_23317(), ent.method_23320(), ent.method_23321());
        class_243 end = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        if (end.method_1025(start) > dist * dist) return false;
        return ent.method_73183().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, ent)).method_17783() == class_239.class_240.field_1333;
    }

    private static boolean canSeePosDirectFarPlayer(class_1297 ent, class_2338 pos, int dist) {
        class_243 start = ent.method_33571();
        class_243 end = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        if (end.method_1025(start) > dist * dist) return false;
        // The predicate rejects class_2397 blocks and blocks Utils.canPassThrough allows, so
        // neither stops the line of sight.
        return ent.method_73183().method_32880(new class_5702(start, end, (state) -> !(state.method_26204() instanceof class_2397) && !Utils.canPassThrough(state.method_26204()))).method_17783() == class_239.class_240.field_1333;
    }

    public void spinEntity(class_1297 entity, boolean vehicle) {
        double distXZSq = Utils.squaredDistanceXZ(storm.method_73189(), entity.method_73189());
        // Entities with a non-null method_5854 are left alone.
        if (entity.method_5854() != null) return;

        boolean custom = storm.getTornadoType() == 5;
        boolean spout = storm.isSpout();
        boolean terrain = entity instanceof DebrisEntity;

        byte pullType = getPullingType(spout, distXZSq);

        boolean weak = ((storm.variant && !spout) || (custom && CustomTornadoConfig.getPullType(true) == 5));
        // The thresholds on the method_5669 counter are 500/600, or 550/650 when idealLiftHeight
        // exceeds 80, each 100 lower for debris. Debris under a lift height of 90 is reaching
        // above 450 and has reached its limit above 550.
        boolean airLimitReached = entity.method_5669() > (storm.getStats().idealLiftHeight > 80 ? 650 : 600) - (terrain ? 100 : 0);
        boolean airLimitReaching = entity.method_5669() > (storm.getStats().idealLiftHeight > 80 ? 550 : 500) - (terrain ? 100 : 0);

        boolean inWater = entity.method_5799();
        double scale = storm.getStats().scaling - (!storm.isSpout() ? 0.2F : 0.0F);

        // Angle from the entity to the offset storm centre, in degrees minus 90, wrapped to [-180,
        // 180).
        double d1 = storm.method_23317() + storm.xOffset - entity.method_23317();
        double d2 = storm.method_23321() + storm.zOffset - entity.method_23321();
        float angle = (float) (Math.atan2(d2, d1) * 180.0D / Math.PI) - 90.0F;
        float wrappedAngle = angle % 360.0F;
        if (wrappedAngle >= 180.0F) {
            wrappedAngle -= 360.0F;
        } else if (wrappedAngle < -180.0F) {
            wrappedAngle += 360.0F;
        }
        float lift = getLift(spout, storm.getStats().liftSpeed, inWater, pullType, terrain);

        // Wide-destruction debris younger than 10 ticks and outside pathSize horizontally gets
        // double lift to get it off the ground.
        if (terrain && (storm.getStats().ripType.shouldUseWideDestruction() && entity.field_6012 < 10) && Utils.squaredDistanceXZ(entity.method_24515(), storm.method_24515()) > storm.getStats().pathSize * storm.getStats().pathSize) {
            lift *= 2.0F;
        }

        // The angle shift is 75 + radius − 10·scale. A non-spout mob with scaling 1.2 (scale 1.0)
        // shifts 75−16−10 = 49°. Debris that is reaching shifts 75−64−10 = 1°.
        double radius = (!storm.isSpout() ? -16 : -1) * (terrain ? (airLimitReaching ? 4.0F : 2.0f) : 1.0F);

        wrappedAngle = class_3532.method_15393((float) (wrappedAngle + (75.0D + (radius - (10.0D * scale)))));

        // Unit direction from the shifted angle, with an extra half turn, split into X and Z.
        float xSpin = (float) Math.cos(-wrappedAngle * 0.01745329F - 3.1415927F);
        float zSpin = (float) Math.sin(-wrappedAngle * 0.01745329F - 3.1415927F);
        // Entities that are reaching are flung faster: ×3.2 for class_1657 and ×2.5 for other
        // entities.
        float speed = storm.getStats().grabSpeed * (airLimitReaching ? (entity instanceof class_1657 ? 3.2F : 2.5F) : 1.0F);
        if (weak && terrain) {
            speed /= 2.0F;
        }

        speed *= storm.getStats().grabMultiplierForMobs;

        float moveX = xSpin * speed;
        float moveZ = zSpin * speed;
        float multiple = getGrabSpeed(inWater, spout, entity.method_24828() && entity.method_31747(), terrain, pullType);
        moveX *= multiple;
        moveZ *= multiple;
        // Normally near 100. Once the air limit is reached it becomes 3 on method_24828, or 51 to
        // 70 otherwise, which scales lift down.
        float strength = airLimitReached ? (entity.method_24828() ? 3 : 70 - storm.method_59922().method_43048(20)) : 100 - storm.getRandomStrengthVariationFallOff();

        lift *= (strength / 100.0F);

        double YFinal, XFinal, ZFinal;

        class_243 motion = new class_243(0, 0, 0);

        // Only entities with an input account from Global.wind are steered. Standing on a
        // PuddleBlock multiplies the push instead, and a sound plays every 10 ticks.
        if (entity.method_31747()) {
            PlayerInputAccount account = Global.wind.getInputAccount(entity.method_5667(), storm.method_5667());
            if (account != null) {
                if (entity.method_55667().method_26204() instanceof PuddleBlock) {
                    moveX *= pullType < 2 ? 2.0F : 3.0F;
                    moveZ *= pullType < 2 ? 2.0F : 3.0F;
                    lift *= pullType < 2 ? 1.5F : 3.0F;

                    if (entity.field_6012 % 10 == 0) {
                        Utils.playSound(null, storm.method_73183(), entity.method_24515(), class_3417.field_14756, class_3419.field_15245, 1.0F, 1.5F + (entity.method_59922().method_43057() * 0.5F));
                    }
                } else {
                    float sideways = account.getSidewaysInput();
                    float forward = account.getForwardInput();

                    class_243 lookingDir = entity.method_5720();
                    // The right vector is the look vector's horizontal perpendicular. Input is
                    // normalised, then scaled by mult, which is zero outside band 2.
                    class_243 rightDir = new class_243(lookingDir.field_1350, 0, -lookingDir.field_1352).method_1029();
                    motion = lookingDir.method_1021(forward).method_1019(rightDir.method_1021(sideways));

                    if (motion.method_1027() > 0) {
                        motion = motion.method_1029();
                    }

                    float mult = 0.0F;
                    if (pullType == 2) {
                        mult = 0.03F;
                        if (!entity.method_24828()) {
                            mult = 0.02F;
                        } else if (entity.method_5624()) {
                            mult = 0.06F;
                        }
                    }
                    // For custom pull type 5, method_24828 plus method_5715 gives stronger
                    // steering and cancels lift.
                    if (custom && CustomTornadoConfig.getPullType(true) == 5 && entity.method_24828() && entity.method_5715()) {
                        mult = 0.15F;
                        lift = 0.0F;
                    }
                    motion = motion.method_1021(mult);
                }
            }
        }

        // Bands 1 and 2 clamp each horizontal component, band 2 to maxGrabAnnoyance and band 1 to
        // 0.05 above it. Band 0 is left unclamped.
        if (pullType != 0) {
            float maxAnnoyance = storm.getStats().maxGrabAnnoyance;
            float maxSpeed = pullType == 2 ? maxAnnoyance : maxAnnoyance + 0.05F;
            moveX = class_3532.method_15363(moveX, -maxSpeed, maxSpeed);
            moveZ = class_3532.method_15363(moveZ, -maxSpeed, maxSpeed);

        }
        XFinal = entity.method_18798().field_1352 + motion.field_1352;
        YFinal = entity.method_18798().field_1351;
        ZFinal = entity.method_18798().field_1350 + motion.field_1350;
        // X subtracts the spin term while Z adds it, which together with the half-turn angle sets
        // the rotation direction.
        XFinal += -moveX;
        YFinal += lift;
        ZFinal += moveZ;

        class_243 newVelocity = new class_243(XFinal, YFinal, ZFinal);
        double maxAllowedVelocity = 5.21D;

        // Scales down to length 5.21 keeping direction, so stacked multipliers cannot go higher.
        if (newVelocity.method_1033() > maxAllowedVelocity) {
            newVelocity = newVelocity.method_1029().method_1021(maxAllowedVelocity);
        }

        XFinal = newVelocity.field_1352;
        YFinal = newVelocity.field_1351;

        // Applied after the cap, so this downward nudge can push the final length past 5.21.
        if (pullType != 0 && airLimitReaching && storm.getTornadoTypeForRotator() > 2) {
            YFinal -= 0.05F;
        }
        ZFinal = newVelocity.field_1350;

        // Only class_1309, debris and vehicles get the new velocity; other entities end with no
        // change.
        if (entity instanceof class_1309 || terrain || vehicle) {
            // Once the air limit is reached, the counter is reset on method_24828, and vehicles
            // not already at method_5748 take 2 to 9 damage. Airborne non-debris is reset with a
            // 1-in-4 chance on storm ticks divisible by 50. Otherwise the counter grows while
            // method_5799 is false.
            if (airLimitReached) {
                if (entity.method_24828()) {
                    if (vehicle && entity.method_5669() != entity.method_5748()) {
                        entity.method_64397((class_3218) entity.method_73183(), entity.method_73183().method_48963().method_48830(), 2.0F + entity.method_59922().method_43048(8));
                    }
                    entity.method_5855(entity.method_5748());
                } else if (storm.method_59922().method_43048(4) == 0 && storm.field_6012 % 50 == 0 && !terrain) {
                    entity.method_5855(entity.method_5748());
                }
            }
            else if (!entity.method_5799()) {
                entity.method_5855(entity.method_5669() + 1);
            }

            if (vehicle) {
                if (entity instanceof class_10255 boat) {
                    if (entity.method_5799()) {
                        entity.method_5855(entity.method_5748());
                    }
                    // Boat vertical is chosen in order. It keeps its own when in band 1 or 2 with
                    // method_5799, otherwise it is −0.5 when reaching. Otherwise it is the Y of a
                    // 0.5-length pull toward a point 32 above the storm.
                    class_243 pull = boat.method_73189().method_1020(storm.method_73189().method_1031(0, 32, 0)).method_1029().method_1021(-0.5);
                    double y = pullType != 0 && boat.method_5799() ? entity.method_18798().method_10214() : airLimitReaching ? -0.5 : pull.field_1351;
                    class_243 vec = new class_243(XFinal, 0, ZFinal);
                    double magnitude = Math.sqrt(vec.field_1352 * vec.field_1352 + vec.field_1351 * vec.field_1351 + vec.field_1350 * vec.field_1350);
                    double maxMag = (pullType != 0 && boat.method_5799()) ? 0.5D : 1.0D;

                    maxMag *= storm.getStats().grabMultiplierForMobs;

                    // Horizontal speed above maxMag is rescaled to maxMag, or to maxMag+0.5 when
                    // reaching. With maxMag 1, a length of 1.2 becomes 1.5 if reaching.
                    if (magnitude > maxMag) {
                        vec = vec.method_1029().method_1021(airLimitReaching ? maxMag + 0.5 : maxMag);
                    }
                    ((EntityVelocityDemander) boat).forceVelocity(vec.field_1352, y, vec.field_1350);
                } else {
                    XFinal *= storm.getStats().grabMultiplierForMobs;
                    ZFinal *= storm.getStats().grabMultiplierForMobs;
                    // Types above 1 keep their own vertical in bands 1 and 2. In band 0 they are
                    // forced down at −0.5 once the counter passes 450. Lower types always keep
                    // their own vertical.
                    if (storm.getTornadoTypeForRotator() > 1) {
                        if (pullType != 0) {
                            YFinal = entity.method_18798().method_10214();
                        } else if (entity.method_5669() > 450) {
                            YFinal = -0.5D;
                        }
                        entity.method_18800(XFinal, YFinal, ZFinal);
                    } else {
                        entity.method_18800(XFinal, entity.method_18798().method_10214(), ZFinal);
                    }
                }
            } else {
                entity.method_18800(XFinal, YFinal, ZFinal);
                boolean handled = entity instanceof class_11187;
                // class_11187 also gets its velocity forced through EntityVelocityDemander. Both
                // it and class_1571 are pushed down: −0.4 when reaching, or −0.2 within 6 blocks
                // of the lift height.
                if (handled || entity instanceof class_1571) {
                    if (handled) {
                        ((EntityVelocityDemander) entity).forceVelocity(XFinal, YFinal, ZFinal);
                    }
                    if (airLimitReaching) {
                        Utils.setVelocityY(entity, -0.4D);
                    } else if (entity.method_23318() > storm.method_23318() + storm.getStats().idealLiftHeight - 6.0D) {
                        Utils.setVelocityY(entity, -0.2D);
                    }
                }
            }

            // Sends the final velocity to the cached list from pullEntitiesAboveTemporarily.
            if (ModConfig.forceDebrisVelocityUpdates() && terrain) {
                WCNetworkServer.sendDebrisVelocityPacket((DebrisEntity) entity, XFinal, YFinal, ZFinal, playersForDebrisUpdates);
            }
            if (entity.method_31747() || entity.method_5817()) {
                entity.field_6037 = true;
            }

            // For custom pull type 5, entities passing method_5709 get field_6017 cleared each
            // push.
            if (custom && entity.method_5709() && CustomTornadoConfig.getPullType(true) == 5) {
                entity.field_6017 = 0.0F;
            }
        }
    }

    /**
     * Compares squared horizontal distance to squared radii, with both boundaries inclusive. With
     * tornado radii 37 and 73, distSq 1369 is band 0, 1370 to 5329 is band 1, and anything beyond
     * is band 2.
     */
    private byte getPullingType(boolean spout, double distSq) {
        int innerRadius = tornadoPullVals.getA();
        int outerRadius = tornadoPullVals.getB();

        if (spout) {
            innerRadius = spoutPullVals.getA();
            outerRadius = spoutPullVals.getB();
            if (distSq <= innerRadius * innerRadius) return 0;
            if (distSq <= outerRadius * outerRadius) return 1;
            else return 2;
        }
        if (distSq <= innerRadius * innerRadius) return 0;
        if (distSq <= outerRadius * outerRadius) return 1;
        else return 2;
    }

    /**
     * Band 0 gives 2× liftSpeed, band 1 gives 1.4× (1× with inWater), and band 2 gives 0.7× (0.6×
     * with inWater). Debris on type 1 gets ×1.2, except in the band 2 inWater case. For liftSpeed
     * 0.1, dry type 1 debris in band 1 gets 0.168.
     */
    private float getLift(boolean spout, float input, boolean inWater, byte val, boolean debris) {
        float debrisMult = storm.getTornadoTypeForRotator() == 1 ? 1.2F : 1.0F;
        return switch (val) {
            case 0 -> input * 2.0F * (debris ? debrisMult : 1.0F);
            case 1 -> (inWater ? input * 1.0F : input * 1.4F) * (debris ? debrisMult : 1.0F);
            default -> inWater ? input * 0.6F : input * 0.7F * (debris ? debrisMult : 1.0F);
        };
    }

    /**
     * Multiplier on the horizontal spin, looked up by type and band. The 0.4 debris base applies
     * only in band 0, and in bands 1 and 2 inWater wins over playerOnGround. For example, type 3,
     * band 1, dry and on ground gives 5.9.
     */
    private float getGrabSpeed(boolean inWater, boolean spout, boolean playerOnGround, boolean debris, byte val) {
        float base = debris ? 0.4F : 0.0F;
        switch (storm.getTornadoTypeForRotator()) {
            case 2 -> {
                return switch (val) {
                    case 0 -> base + (playerOnGround ? 3.5F : 1.0F);
                    case 1 -> inWater ? 0.65F : playerOnGround ? 5.0F : 1.2F;
                    default -> inWater ? 0.40F : playerOnGround ? 2.0F : 1.0F;
                };
            }
            case 3 -> {
                return switch (val) {
                    case 0 -> base + (playerOnGround ? 3.5F : 1.0F);
                    case 1 -> inWater ? 0.7F : playerOnGround ? 5.9F : 1.3F;
                    default -> inWater ? 0.45F : playerOnGround ? 2.2F : 1.0F;
                };
            }
            case 4 -> {
                return switch (val) {
                    case 0 -> base + (playerOnGround ? 3.5F : 1.0F);
                    case 1 -> inWater ? 0.75F : playerOnGround ? 6.5F : 1.5F;
                    default -> inWater ? 0.5F : playerOnGround ? 2.4F : 1.0F;
                };
            }
            default -> {
                return switch (val) {
                    case 0 -> base + (playerOnGround ? 3.5F : 1.0F);
                    case 1 -> inWater ? 0.6F : playerOnGround ? 4.3F : 0.9F;
                    default -> inWater ? 0.4F : playerOnGround ? 1.8F : 0.8F;
                };
            }
        }
    }

    private void pullEntitiesAboveTemporarily() {
        // Every 80 ticks the debris-update audience and tempList are refreshed, the latter from
        // the upper box, excluding current mobs.
        if (storm.field_6012 % 80 == 0) {

            if (ModConfig.forceDebrisVelocityUpdates()) {
                playersForDebrisUpdates = Utils.getPlayersIn(storm.method_73183(), new class_238(BP.of(storm.method_33571())).method_1014(128.0D));
            } else if (playersForDebrisUpdates != null) {
                playersForDebrisUpdates = null;
            }

            class_238 b = getGrabBox(true);

            List<class_1309> list = storm.method_73183().method_8390(class_1309.class, b, (candidate -> !mobs.contains(candidate) && !candidate.method_5869() && !Utils.inInvalidMode(candidate) && !Utils.isWindImmuneMob(candidate)));
            tempList = list;
        }
        boolean customSmall = storm.getTornadoType() == 5 && CustomTornadoConfig.getScaling() <= 0.55F;
        // Small custom tornadoes still refresh the lists above but never spin temporary entities.
        if (customSmall) return;

        byte num = 0;
        for (class_1309 entity : tempList) {
            if (entity.method_5869() || Utils.inInvalidMode(entity)) continue;
            // num counts every entity processed. With a config max of 10, entities without
            // method_31747 stop being spun after six have been handled.
            if (!entity.method_31747() && num > ModConfig.getMaxMobsPerTornado() / 2) continue;

            // Uses a fixed 64 above the storm rather than idealLiftHeight, matching the default
            // top of the upper box.
            if (canEntitySeeTornado(entity) && entity.method_31478() < storm.method_31478() + 64) {
                spinEntity(entity, false);
            }
            num += 1;
        }
    }

    /**
     * Static far-suction factor by tornado type. Entity values are smaller than non-entity ones
     * (0.02 vs 0.06 for type 1 and others, 0.1 vs 0.15 for type 4).
     */
    public static float getTornadoFarSuction(byte type, boolean entity) {
        if (entity) {
            return switch (type) {
                case 0 -> 0.005F;
                case 2 -> 0.05F;
                case 3 -> 0.08F;
                case 4 -> 0.1F;
                default -> 0.02F;
            };
        }
        return switch (type) {
            case 0 -> 0.02F;
            case 2 -> 0.08F;
            case 3 -> 0.1F;
            case 4 -> 0.15F;
            default -> 0.06F;
        };
    }
}
