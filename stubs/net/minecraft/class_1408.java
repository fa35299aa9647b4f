package net.minecraft;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's mob navigation: a breadth-first search over walkable blocks within 16 blocks. */
public class class_1408 {
    private final class_1297 mob;
    private class_11 current;

    public class_1408(class_1297 mob) {
        this.mob = mob;
    }

    public class_11 method_6345() { return current; }

    /** A path to the reachable block nearest to the target, or null when the mob cannot move at all. */
    public class_11 method_6348(class_2338 target, int distance) {
        // The distance argument is ignored here, while Minecraft uses it for how near the target a
        // path may end.
        class_1937 world = mob.method_73183();
        class_2338 start = mob.method_24515(), best = start;
        ArrayDeque<class_2338> open = new ArrayDeque<>(Set.of(start));
        Set<class_2338> seen = new HashSet<>(open);
        while (!open.isEmpty() && seen.size() < 4096) {
            class_2338 pos = open.poll();
            if (sq(pos, target) < sq(best, target)) best = pos;
            for (class_2350 dir : class_2350.values()) {
                if (dir.method_10166() == class_2350.class_2351.field_11052) continue;
                for (int dy = -1; dy <= 1; dy++) {
                    class_2338 next = pos.method_10079(dir, 1).method_10086(dy);
                    boolean walkable = world.method_8320(next.method_10074()).method_26204().collidable
                            && !world.method_8320(next).method_26204().collidable && !world.method_8320(next.method_10086(1)).method_26204().collidable;
                    if (walkable && sq(next, start) <= 256 && seen.add(next)) open.add(next);
                }
            }
        }
        return best.equals(start) ? null : new class_11(new class_9(best));
    }

    private static double sq(class_2338 a, class_2338 b) {
        double dx = a.method_10263() - b.method_10263(), dy = a.method_10264() - b.method_10264(), dz = a.method_10260() - b.method_10260();
        return dx * dx + dy * dy + dz * dz;
    }
}
