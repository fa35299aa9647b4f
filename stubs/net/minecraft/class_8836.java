package net.minecraft;

/** Stand-in for Minecraft's vehicle entity: it takes damage until it breaks at 40. */
public class class_8836 extends class_1297 {
    public float damageTaken;

    public class_8836(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        damageTaken += amount;
        if (damageTaken > 40) {
            method_31472();
        }
        return true;
    }
}
