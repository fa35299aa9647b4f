package net.minecraft;

/** Stand-in for Minecraft's wither skeleton; it declares its own goal set-up, where mixins may inject. */
public class class_1639 extends class_1588 {
    public class_1639(class_1299<? extends class_1639> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
    }
}
