package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's living entity: health, status effects, attributes and sight. */
public class class_1309 extends class_1297 {
    private float health = 20;
    public final Map<String, class_1293> effects = new HashMap<>();
    private final Map<String, class_1324> attributes = new HashMap<>();

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_5709() { return true; }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = health; }
    public float method_6063() { return 20; }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Health just drops by the amount here, unlike Minecraft, which also applies armor,
        // effects and hurt cooldown and can return false.
        health -= amount;
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public class_1324 method_5996(String attribute) {
        return attributes.computeIfAbsent(attribute, a -> new class_1324());
    }

    /** Whether nothing solid stands between the two entities' eyes. */
    public boolean method_6057(class_1297 other) {
        return other.method_73183() == method_73183() && method_73183().method_17742(new class_3959(method_33571(), other.method_33571(),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
    }
}
