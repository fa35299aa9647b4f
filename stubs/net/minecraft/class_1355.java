package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Stand-in for Minecraft's goal selector: each tick it stops, starts and ticks its goals by priority. */
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void tick() {
        for (Entry e : goals) {
            if (e.running && !e.goal.method_6266()) {
                e.goal.method_6270();
                e.running = false;
            } else if (!e.running && e.goal.method_6264()) {
                e.goal.method_6269();
                e.running = true;
            }
            if (e.running) {
                e.goal.method_6268();
            }
        }
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
