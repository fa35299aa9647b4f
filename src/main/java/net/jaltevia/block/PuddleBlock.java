package net.jaltevia.block;

import net.minecraft.class_2248;

/** A shallow puddle, walked through; a player standing in one is pulled harder. */
public class PuddleBlock extends class_2248 {
    public PuddleBlock() {
        super("jaltevia:puddle", false);
    }
}
