package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for Minecraft's block-state raycast context: the ray stops at the first state that the predicate accepts. */
public record class_5702(class_243 start, class_243 end, Predicate<class_2680> predicate) {
}
