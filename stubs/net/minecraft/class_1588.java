package net.minecraft;

/** Stand-in for Minecraft's hostile mob: a goal selector built in the constructor, a target and a navigation. */
public class class_1588 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;

    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6201.tick();
    }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1408 method_5942() { return navigation; }
}
