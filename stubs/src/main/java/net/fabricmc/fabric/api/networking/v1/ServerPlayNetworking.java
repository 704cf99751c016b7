/** Stand-in for Fabric API's ServerPlayNetworking: encodes a payload with its registered codec and queues it to the client. */
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.stub.Connection;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().codec(id);
        if (codec == null) throw new IllegalArgumentException("Payload type " + id + " is not registered (S2C)");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        Connection.send(player, id, buf.toByteArray());
    }
}
