/*
 * Builds fresh class_3218 worlds and runs several scenarios in turn, printing what each leaves
 * behind: a named wither skeleton and its silverfish, a type 2 tornado pulling mixed entities, a
 * waterspout over water, and a demon tornado whose ripper is pushed out of loaded range. Each
 * scenario places entities with spawn, advances time with tick, and prints velocities, names,
 * messages and removal flags. The last part prints sky and fog colours from class_4763 while
 * switching the static weather flags in ClientGlobal and WCNetworkClient. Those flags stay set
 * between lines, so the order of the assignments decides each printed result.
 */
package example;

import java.util.List;

import net.minecraft.*;
import net.jaltevia.global.Global;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.item.core_related.DebrisManipulator;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.registry.WCEntities;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.debris.DebrisEntity;
import net.jaltevia.storm.player.PlayerInputAccount;
import net.jaltevia.block.TornadoDispellerBlock;

/** Minecraft's part, as the launcher runs it: a world, what each feature needs in it, ticks, and what came back. */
public class Example {
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        // The target stands at x 10, ten blocks from the guardian at the origin; the second
        // skeleton sits at z -6 as a comparison.
        class_1657 target = spawn(world, new class_1657(new class_1299<>("player"), world), 10, 70, 0);
        class_1639 guardian = spawn(world, new class_1639(new class_1299<>("wither_skeleton"), world), 0, 70, 0);
        class_1639 other = spawn(world, new class_1639(new class_1299<>("wither_skeleton"), world), 0, 70, -6);
        guardian.method_5665(class_2561.method_43470("Shrine Guardian"));
        // Only the first skeleton carries the guardian name; the other one shows what an unnamed
        // skeleton does under the same target.
        other.method_5665(class_2561.method_43470("Skeleton"));
        guardian.method_5980(target);
        other.method_5980(target);
        class_238 around = new class_238(target.method_24515()).method_1014(64);
        // Ticks until the first class_1614 appears within 64 blocks of the target, capped at 2000
        // ticks so the loop still ends if none ever shows.
        for (int t = 0; world.method_8390(class_1614.class, around, e -> true).isEmpty() && t < 2000; t++) world.tick();
        tick(world, 60);
        System.out.println("== Shrine Guardian: " + guardian.method_5797().method_54160() + " " + guardian.effects.keySet() + "; other: " + other.method_5797().method_54160());
        for (class_1614 fish : world.method_8390(class_1614.class, around, e -> true)) System.out.println(fish + " velocity " + fish.method_18798());
        // The test below keeps a guardian at 2.0 health and removes it at 1.9 after one tick; 1.5
        // lies below both.
        guardian.method_6033(1.5F);
        world.tick();
        System.out.println("hurt to 1.5: removed " + guardian.method_31481() + "; " + world.sounds.size() + " sounds; messages " + target.messages);

        // Each scenario gets a new world, so no earlier entity, block or sound carries over.
        world = new class_3218();
        TornadoEntity tornado = spawn(world, new TornadoEntity(WCEntities.TORNADO, world), 0, 64, 0);
        // Type 2 has a grab distance of 90, so the mob at x 20 and the player at x 60 are both
        // within reach.
        tornado.setTornadoType(2);
        class_1614 mob = spawn(world, new class_1614(class_1299.field_6125, world), 20, 64, 0);
        class_1657 player = spawn(world, new class_1657(new class_1299<>("player"), world), 60, 64, 0);
        // The key must be the list of player then storm UUID, in that order, because
        // WindInput.getInputAccount looks accounts up with the same List.of; here the player holds
        // forward input 1 and no sideways input.
        Global.wind.accounts.put(List.of(player.method_5667(), tornado.method_5667()), new PlayerInputAccount(0, 1));
        class_10255 boat = spawn(world, new class_10255(new class_1299<>("boat"), world), 10, 64, 10);
        class_1542 item = spawn(world, new class_1542(new class_1299<>("item"), world), 5, 64, 5);
        DebrisEntity held = spawn(world, new DebrisEntity(WCEntities.DEBRIS, world), 15, 64, 0);
        // The held debris is owned by the player and also stored as the player's manipulated
        // debris through the mixin-added interface.
        held.method_7432(player);
        ((DebrisManipulator) player).setManipulatingDebris(held);
        DebrisEntity dispeller = spawn(world, new DebrisEntity(WCEntities.DEBRIS, world), 0, 64, 15);
        // A dispeller block state makes isDispeller true for this debris.
        dispeller.state = new TornadoDispellerBlock().method_9564();
        tick(world, 40);
        System.out.println("== Tornado of type 2 after 40 ticks");
        for (class_1297 e : List.of(mob, player, boat, item, held, dispeller)) System.out.println(e + " velocity " + e.method_18798() + " air " + e.method_5669());
        System.out.println("dispeller debris owner " + dispeller.method_24921() + ", held debris owner " + held.method_24921());
        // Sets the value printed as air to 401, past the 400 that the next message names; one tick
        // then shows whether the tornado was removed and where the block landed.
        dispeller.method_5855(401);
        world.tick();
        System.out.println("dispeller debris past 400: tornado removed " + tornado.method_31481() + ", block landed " + world.method_8320(dispeller.method_24515()) + "; messages " + player.messages);

        world = new class_3218();
        TornadoEntity spout = spawn(world, new TornadoEntity(WCEntities.TORNADO, world), 0, 64, 0);
        spout.spout = true;
        boat = spawn(world, new class_10255(new class_1299<>("boat"), world), 12, 64, 0);
        // Water is placed at the boat's own block, above the stone that spawn laid.
        world.method_8501(boat.method_24515(), class_2246.field_10382.method_9564());
        tick(world, 40);
        System.out.println("== Waterspout: boat damage " + boat.damageTaken + ", velocity " + boat.method_18798());

        world = new class_3218();
        TornadoEntity demon = spawn(world, new TornadoEntity(WCEntities.TORNADO, world), 0, 64, 0);
        demon.demon = true;
        player = spawn(world, new class_1657(new class_1299<>("player"), world), 30, 64, 0);
        mob = spawn(world, new class_1614(class_1299.field_6125, world), 20, 64, 0);
        tick(world, 40);
        System.out.println("== Demon tornado near a player: debris " + demon.getRotator().getDebris().stream().map(d -> d.state).toList() + "; particles at the player " + world.particles);
        // Marks the ripper as out of loaded range; the 35 ticks that follow show what the rotator
        // keeps and removes under that flag.
        demon.getRipper().beyondLoadedRange = true;
        tick(world, 35);
        System.out.println("== Ripper beyond loaded range: mobs held " + demon.getRotator().getRotatingMobs() + ", debris kept " + demon.getRotator().getDebris().size() + ", removed " + demon.getRotator().getDebris().stream().filter(d -> d.method_31481()).count());

        // These are the base sky and fog colours; each following line shows how the active client
        // weather flags change them.
        class_4763 effects = new class_4763(0x78A7FF, 0xC0D8FF);
        ClientGlobal.CURRENT_WORLD_KEY = class_1937.field_25179;
        System.out.println("== Sky and fog, overworld, no storm: " + colours(effects));
        ClientGlobal.severeStorm = true;
        System.out.println("severe storm: " + colours(effects));
        // Clearing the severe storm flag first keeps the cluster and downpour line free of the
        // severe storm tint.
        ClientGlobal.severeStorm = false;
        WCNetworkClient.closestCluster = new class_243(100, 120, 0);
        ClientGlobal.downpour = true;
        System.out.println("cluster and downpour: " + colours(effects));
        // Only the world key changes here; closestCluster and downpour stay set from the previous
        // case.
        ClientGlobal.CURRENT_WORLD_KEY = class_1937.field_25180;
        System.out.println("the nether: " + colours(effects));
    }

    private static void tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    private static String colours(class_4763 effects) {
        // Each colour prints as upper-case hex, zero-padded to at least six digits.
        return String.format("sky %06X, fog %06X", effects.method_30810(), effects.method_24387());
    }

    /** Spawns the entity standing on stone at the position. */
    public static <T extends class_1297> T spawn(class_1937 world, T entity, double x, double y, double z) {
        entity.method_5814(x, y, z);
        // The position is set first, so the stone goes one block below the entity's new block
        // position and the entity stands on it.
        world.method_8501(entity.method_24515().method_10074(), class_2246.field_10340.method_9564());
        world.method_8649(entity);
        return entity;
    }
}
