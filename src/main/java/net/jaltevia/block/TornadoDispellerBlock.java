/*
 * Block whose static dispel removes every active tornado in the given world that lies within its
 * own grab distance of a position, measured horizontally.
 */
package net.jaltevia.block;

import java.util.ArrayList;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.storm.TornadoEntity;

public class TornadoDispellerBlock extends class_2248 {
    public TornadoDispellerBlock() {
        super("jaltevia:tornado_dispeller", true);
    }

    /** Ends every active tornado in the world whose grab distance reaches the position, telling the server if asked. */
    public static void dispel(class_3218 world, class_2338 pos, boolean announce) {
        // Iterates over a copy because method_31472 on a tornado takes it out of
        // Global.activeTornadoes, which would change the list mid-loop.
        for (TornadoEntity tornado : new ArrayList<>(Global.activeTornadoes)) {
            // Height is ignored, and the bound is inclusive: a type 2 tornado exactly 90 blocks
            // away is still dispelled.
            if (tornado.method_73183() == world && Utils.distanceXZ(tornado.method_24515(), pos) <= tornado.getStats().grabDistance) {
                tornado.method_31472();
                // A message goes out once for each tornado dispelled.
                if (announce) {
                    Global.messageServer("A TORNADO HAS BEEN DISPELLED", world);
                }
            }
        }
    }
}
