/** Stand-in for Spell Engine's CustomParticleStatusEffect: per-effect particle spawners, run on each client tick. */
package net.spell_engine.api.effect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_310;

public final class CustomParticleStatusEffect {
    private static final Map<class_1291, Spawner> SPAWNERS = new ConcurrentHashMap<>();

    static {
        ClientTickEvents.END_CLIENT_TICK.register(CustomParticleStatusEffect::tick);
    }

    private CustomParticleStatusEffect() {}

    public interface Spawner {
        void spawnParticles(class_1309 entity, int amplifier);
    }

    public static void register(class_1291 effect, Spawner spawner) { SPAWNERS.put(effect, spawner); }

    /** Host: the spawner registered for the effect, or null. */
    public static Spawner spawner(class_1291 effect) { return SPAWNERS.get(effect); }

    /** Each client tick: every living entity of the client world runs the spawners of its active effects. */
    private static void tick(class_310 client) {
        if (client.field_1687 == null || SPAWNERS.isEmpty()) return;
        for (class_1297 entity : client.field_1687.method_18112()) {
            if (!(entity instanceof class_1309 living)) continue;
            for (class_1293 instance : living.method_6088().values().toArray(new class_1293[0])) {
                var spawner = SPAWNERS.get(instance.method_5579().comp_349());
                if (spawner != null) spawner.spawnParticles(living, instance.method_5578());
            }
        }
    }
}
