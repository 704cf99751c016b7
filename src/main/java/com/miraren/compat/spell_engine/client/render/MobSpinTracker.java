/*
 * Keeps client-side spin state for each entity id, filled from incoming spin packets and read
 * during rendering to get a rotation angle. handle records the rate, the entity's current age and
 * the duration. degrees turns elapsed ticks into an angle and drops entries that have expired or
 * whose entity is removed. clear empties all entries.
 */
package com.miraren.compat.spell_engine.client.render;

import com.miraren.compat.spell_engine.network.MobSpinPacket;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

import org.jetbrains.annotations.Nullable;

public final class MobSpinTracker {
    private MobSpinTracker() {}

    /**
     * startAge is the entity's tick age when the packet arrived, so elapsed time is measured
     * against the entity's own age.
     */
    private record Spin(float degreesPerTick, int startAge, int durationTicks) {}

    private static final Map<Integer, Spin> SPINS = new HashMap<>();

    public static void handle(MobSpinPacket packet, @Nullable class_1937 world) {
        // A zero spin rate stops any spin on the entity
        if (packet.degreesPerTick() == 0.0F || world == null) {
            SPINS.remove(packet.casterId());
            return;
        }
        class_1297 entity = world.method_8469(packet.casterId());
        // Ids the client world cannot resolve are ignored and get no entry.
        if (entity == null) return;
        SPINS.put(packet.casterId(), new Spin(packet.degreesPerTick(), entity.field_6012, packet.durationTicks()));
    }

    public static float degrees(class_1297 entity, float delta) {
        if (SPINS.isEmpty()) return 0;
        Spin spin = SPINS.get(entity.method_5628());
        if (spin == null) return 0;
        int ticks = entity.field_6012 - spin.startAge;
        // Entries are removed lazily, on the first read after they expire or when the age falls
        // below the recorded start.
        if (entity.method_31481() || ticks < 0 || ticks > spin.durationTicks) {
            SPINS.remove(entity.method_5628());
            return 0;
        }
        // With 18 degrees per tick, 5 elapsed ticks and delta 0.5, the angle is 18 * 5.5 = 99
        // degrees.
        return spin.degreesPerTick * (ticks + delta);
    }

    public static void clear() {
        SPINS.clear();
    }
}
