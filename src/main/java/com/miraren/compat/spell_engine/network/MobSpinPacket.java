/*
 * Payload telling clients to spin a mob, carrying the caster's entity id, the rotation in degrees
 * per tick and how many ticks it lasts.
 */
package com.miraren.compat.spell_engine.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * Server -> client: spin a mob by degrees per tick for a duration; 0 degrees stops it.
 */
public record MobSpinPacket(int casterId, float degreesPerTick, int durationTicks) implements class_8710 {
    public static final class_8710.class_9154<MobSpinPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("miraren", "mob_spin"));

    public static final class_9139<class_2540, MobSpinPacket> CODEC = class_9139.method_56438(MobSpinPacket::write, MobSpinPacket::read);

    /**
     * Encoded as varint id, float rate, varint duration; read must follow the same order.
     */
    private void write(class_2540 buf) {
        buf.method_10804(casterId);
        buf.method_52941(degreesPerTick);
        buf.method_10804(durationTicks);
    }

    private static MobSpinPacket read(class_2540 buf) {
        // Arguments are evaluated left to right, so the varint, float and varint are read in the
        // order write produced them.
        return new MobSpinPacket(buf.method_10816(), buf.readFloat(), buf.method_10816());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
