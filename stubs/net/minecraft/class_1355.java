package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's goal selector: each tick it stops, starts and ticks its goals by priority. */
public class class_1355 {
    private final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    /**
     * Unlike Minecraft, goals never block or stop one another here; priority only sets the order
     * in which this pass visits them.
     */
    public void tick() {
        for (Map.Entry<Integer, class_1352> entry : goals) {
            class_1352 goal = entry.getValue();
            if (running.contains(goal) && !goal.method_6266()) {
                goal.method_6270();
                running.remove(goal);
            } else if (!running.contains(goal) && goal.method_6264()) {
                goal.method_6269();
                running.add(goal);
            }
            if (running.contains(goal)) goal.method_6268();
        }
    }
}
