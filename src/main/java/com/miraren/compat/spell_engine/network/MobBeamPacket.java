/*
 * Payload for a mob's spell beam: caster entity id, an optional spell id, the target entity id and
 * an optional direction vector, encoded by its own write and read methods.
 */
package com.miraren.compat.spell_engine.network;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

/**
 * Server -> client: a mob's beam toward its target; a null spell id stops the caster's beam.
 */
public record MobBeamPacket(int casterId, @Nullable class_2960 spellId, int targetId, @Nullable class_243 direction) implements class_8710 {
    public static final class_8710.class_9154<MobBeamPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("miraren", "mob_beam"));

    public static final class_9139<class_2540, MobBeamPacket> CODEC = class_9139.method_56438(MobBeamPacket::write, MobBeamPacket::read);

    /**
     * Each nullable field is preceded by a boolean presence flag. Read must consume the fields in
     * exactly this order: caster varint, flag, spell id, target varint, flag, then the direction.
     */
    private void write(class_2540 buf) {
        buf.method_10804(casterId);
        buf.method_52964(spellId != null);
        if (spellId != null) buf.method_10812(spellId);
        buf.method_10804(targetId);
        buf.method_52964(direction != null);
        // The direction goes out as three doubles, x then y then z, only when present.
        if (direction != null) { buf.method_52940(direction.field_1352); buf.method_52940(direction.field_1351); buf.method_52940(direction.field_1350); }
    }

    private static MobBeamPacket read(class_2540 buf) {
        int caster = buf.method_10816();
        class_2960 spell = buf.readBoolean() ? buf.method_10810() : null;
        int target = buf.method_10816();
        // Java evaluates constructor arguments left to right, so the three readDouble calls take
        // x, y and z in the order write produced them.
        class_243 direction = buf.readBoolean() ? new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()) : null;
        return new MobBeamPacket(caster, spell, target, direction);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
