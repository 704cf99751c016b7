/*
 * Payload telling clients that an entity should play an animation on a given layer, carried as
 * entity id, animation id and layer.
 */
package com.miraren.compat.player_animator.api;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Server -> client: the entity plays an animation on a layer.
 */
public record MobAnimationPacket(int entityId, class_2960 animation, MobAnimationLayer layer) implements class_8710 {
    public static final class_8710.class_9154<MobAnimationPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("miraren", "mob_animation"));

    /**
     * Writes a varint entity id, the identifier, and the layer's ordinal as a varint, and reads
     * them back in that order. Because the layer travels by ordinal, both sides must have the same
     * MobAnimationLayer constants in the same order.
     */
    public static final class_9139<class_2540, MobAnimationPacket> CODEC = class_9139.method_56438(
            (packet, buf) -> {
                buf.method_10804(packet.entityId);
                buf.method_10812(packet.animation);
                buf.method_10804(packet.layer.ordinal());
            },
            buf -> new MobAnimationPacket(buf.method_10816(), buf.method_10810(), MobAnimationLayer.values()[buf.method_10816()]));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
