/** Stand-in for Fabric API's ClientPlayNetworking: global receivers by payload id, run on the client thread. */
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    /** False (and nothing changes) when a receiver is already registered for the id. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /** Host: hands a decoded payload to its receiver; false when none is registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean deliver(class_8710 payload) {
        PlayPayloadHandler handler = RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler == null) return false;
        class_310 client = class_310.method_1551();
        client.execute(() -> handler.receive(payload, (Context) () -> client));
        return true;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        class_310 client();
    }
}
