package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Minecraft's world: it holds entities and block states (air where none is set), answers box queries and
 * raycasts, and keeps the sounds and particles played in it. */
public class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>("overworld");
    public static final class_5321<class_1937> field_25180 = new class_5321<>("the_nether");
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();

    public boolean method_8608() { return !(this instanceof class_3218); }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Always returns true, unlike Minecraft, which returns false when the position is out of
     * height bounds or the state does not change.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), state);
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && box.contains(e.method_73189()) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public class_239 method_17742(class_3959 context) {
        return raycast(context.start(), context.end(), state -> state.method_26204().collidable);
    }

    public class_239 method_32880(class_5702 context) {
        return raycast(context.start(), context.end(), context.predicate());
    }

    /** Walks the line in tenths of a block and stops at the first block state that the predicate stops at. */
    private class_239 raycast(class_243 from, class_243 to, Predicate<class_2680> stops) {
        double length = Math.sqrt(from.method_1025(to));
        // Sampling every tenth of a block can miss corners that Minecraft's exact block-by-block
        // traversal would hit.
        for (double t = 0; t <= length; t += 0.1) {
            class_243 at = from.method_1019(to.method_1020(from).method_1021(t / Math.max(length, 1e-9)));
            if (stops.test(method_8320(class_2338.method_49638(at)))) return new class_239(class_239.class_240.field_1332);
        }
        return new class_239(class_239.class_240.field_1333);
    }

    public class_8109 method_48963() { return new class_8109(); }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.id() + " at " + pos);
    }

    public void method_8406(Object particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle + String.format(" at (%.1f, %.1f, %.1f)", x, y, z));
    }

    /** One game tick: every entity still in the world ages and ticks. */
    public void tick() {
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) {
                e.field_6012++;
                e.method_5773();
            }
        }
    }
}
