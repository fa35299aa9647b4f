package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's player: game mode flags and the chat messages it received. */
public class class_1657 extends class_1309 {
    public boolean creative, spectator;
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_31747() { return true; }

    public boolean method_7337() { return creative; }
    public boolean method_7325() { return spectator; }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.method_54160());
    }
}
