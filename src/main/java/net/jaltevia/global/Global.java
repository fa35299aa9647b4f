/*
 * Server-wide shared state: the list that server-side tornadoes register into and leave, the wind
 * input table, and a broadcast that sends a message to each player in one world.
 */
package net.jaltevia.global;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.jaltevia.storm.TornadoEntity;
import net.jaltevia.storm.player.WindInput;

public class Global {
    public static final List<TornadoEntity> activeTornadoes = new ArrayList<>();
    public static final WindInput wind = new WindInput();

    public static void messageServer(String message, class_3218 world) {
        for (class_1657 player : world.method_18456()) {
            player.method_7353(class_2561.method_43470(message), false);
        }
    }
}
