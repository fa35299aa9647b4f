package net.minecraft;

import java.util.EnumSet;

/** Stand-in for Minecraft's mob goal: start, continue, tick and stop, run by class_1355. */
public abstract class class_1352 {
    public abstract boolean method_6264();

    public boolean method_6266() { return method_6264(); }
    public void method_6269() {}
    public void method_6268() {}
    public void method_6270() {}
    public boolean method_38846() { return false; }

    /** Goals that do not run every tick are ticked every other tick, so their tick counts are halved. */
    protected int method_38848(int ticks) {
        return method_38846() ? ticks : (ticks + 1) / 2;
    }

    /** The controls the goal takes; this stand-in runs goals side by side, so they are not kept. */
    public void method_6265(EnumSet<class_4134> controls) {}

    public enum class_4134 { field_18406 }
}
