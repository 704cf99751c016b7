/** Host: the connection between the stand-in server and client: payload bytes queued by the server, decoded and delivered on the client tick. */
package net.minecraft.stub;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class Connection {
    private Connection() {}

    /** A payload sent to a player: its id and encoded bytes. */
    public record Packet(class_3222 player, class_2960 id, byte[] data) {}

    private static final Queue<Packet> QUEUE = new ConcurrentLinkedQueue<>();
    private static final List<Packet> SENT = new CopyOnWriteArrayList<>();
    /** The player whose packets reach the client (null: every packet does). */
    public static volatile class_3222 clientPlayer;

    public static void send(class_3222 player, class_2960 id, byte[] data) {
        Packet packet = new Packet(player, id, data);
        SENT.add(packet);
        QUEUE.add(packet);
    }

    /** Every packet sent since the last clear, including those to other players. */
    public static List<Packet> sent() { return List.copyOf(SENT); }
    public static void clear() { SENT.clear(); }

    /** Decodes the queued packets of the client's player with their registered codecs and hands them to the client receivers. */
    public static void flush() {
        for (Packet p; (p = QUEUE.poll()) != null; ) {
            if (clientPlayer != null && p.player() != clientPlayer || p.player().method_14239()) continue;
            class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().codec(p.id());
            ClientPlayNetworking.deliver(codec.decode(new class_9129(p.data())));
        }
    }
}
