/*
 * Converts an exact position into a block position through class_2338.method_49638.
 */
package net.jaltevia.help;

import net.minecraft.class_2338;
import net.minecraft.class_243;

public class BP {
    public static class_2338 of(class_243 vec) {
        return class_2338.method_49638(vec);
    }
}
