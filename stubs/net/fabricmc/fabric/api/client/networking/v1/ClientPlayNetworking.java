package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_1657;

/** Stand-in for Fabric API's client networking: receivers by payload class, each given the payload and the player. */
public final class ClientPlayNetworking {
    private static final Map<Class<?>, BiConsumer<Object, class_1657>> RECEIVERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> void registerGlobalReceiver(Class<T> type, BiConsumer<T, class_1657> receiver) {
        RECEIVERS.put(type, (BiConsumer<Object, class_1657>) receiver);
    }

    public static void receive(class_1657 player, Object payload) {
        BiConsumer<Object, class_1657> receiver = RECEIVERS.get(payload.getClass());
        if (receiver != null) {
            receiver.accept(payload, player);
        }
    }
}
