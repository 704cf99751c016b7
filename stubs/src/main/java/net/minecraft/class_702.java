/** Stand-in for Minecraft's ParticleManager (intermediary class_702): creates particles through the registered factories, ticks them, logs them. */
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.stub.ClientLog;

public class class_702 {
    /** Factories by particle type, shared by every manager (Fabric's registry writes here). */
    private static final Map<class_2396<?>, class_707<?>> FACTORIES = new IdentityHashMap<>();
    private static final int LIMIT = 16384;

    static {
        // Vanilla types get plain factories. firework and end_rod make AnimatedParticles (class_708),
        // so the mod's tint path for animated particles is exercised; dust particles take the dust color.
        for (class_2400 type : new class_2400[] {class_2398.field_11203, class_2398.field_11204, class_2398.field_11205,
                class_2398.field_11208, class_2398.field_11236, class_2398.field_11251, class_2398.field_11237,
                class_2398.field_17909, class_2398.field_11249, class_2398.field_28013}) {
            FACTORIES.putIfAbsent(type, (class_707<class_2400>) (p, w, x, y, z, vx, vy, vz) -> new Plain(w, x, y, z, vx, vy, vz));
        }
        FACTORIES.putIfAbsent(class_2398.field_11221, (class_707<class_2400>) (p, w, x, y, z, vx, vy, vz) -> new class_3998(w, x, y, z, vx, vy, vz));
        for (class_2400 type : new class_2400[] {class_2398.field_11248, class_2398.field_11207}) {
            FACTORIES.putIfAbsent(type, (class_707<class_2400>) (p, w, x, y, z, vx, vy, vz) -> {
                class_708 particle = new class_708(w, x, y, z, class_4002.NONE, 0.0F);
                particle.field_3852 = vx;
                particle.field_3869 = vy;
                particle.field_3850 = vz;
                return particle;
            });
        }
        FACTORIES.putIfAbsent(class_2398.field_11212, (class_707<class_2390>) (p, w, x, y, z, vx, vy, vz) ->
                colored(new Plain(w, x, y, z, vx, vy, vz), p.color().x, p.color().y, p.color().z, p.scale()));
        FACTORIES.putIfAbsent(class_2398.field_28079, (class_707<class_5743>) (p, w, x, y, z, vx, vy, vz) ->
                colored(new Plain(w, x, y, z, vx, vy, vz), p.from().x, p.from().y, p.from().z, p.scale()));
    }

    private final List<class_703> particles = new ArrayList<>();
    private final List<class_703> added = new ArrayList<>();
    class_638 world;

    /** Host: used by Fabric's ParticleFactoryRegistry (replaces any earlier factory for the type). */
    public static <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) { FACTORIES.put(type, factory); }

    /** Creates, logs and keeps a particle; null when the type has no factory or the factory made none. */
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        String id = ClientLog.typeId(effect.method_10295());
        if (!FACTORIES.containsKey(effect.method_10295())) ClientLog.noFactory(id);
        class_703 particle = method_3055(effect, x, y, z, vx, vy, vz);
        if (particle != null) {
            add(particle);
            ClientLog.particle(id, particle);
        }
        return particle;
    }

    /** Creates a particle through the factory for its type, without keeping or logging it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_703 method_3055(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_707 factory = FACTORIES.get(effect.method_10295());
        return factory == null || world == null ? null : factory.method_3090(effect, world, x, y, z, vx, vy, vz);
    }

    public void add(class_703 particle) { added.add(particle); }

    /** Host: ages every particle once and drops the dead ones. */
    public void tick() {
        particles.addAll(added);
        added.clear();
        for (class_703 particle : particles) if (particle.alive()) particle.method_3070();
        particles.removeIf(p -> !p.alive());
        if (particles.size() > LIMIT) particles.subList(0, particles.size() - LIMIT).clear();
    }

    /** Host: the live particles (including those added since the last tick). */
    public List<class_703> particles() {
        List<class_703> all = new ArrayList<>(particles);
        all.addAll(added);
        return all;
    }

    public void clear() { particles.clear(); added.clear(); }

    private static class_703 colored(class_703 particle, float r, float g, float b, float scale) {
        particle.method_3084(r, g, b);
        return particle.method_3087(scale);
    }

    /** The plain particle the vanilla factories make. */
    static final class Plain extends class_4003 {
        Plain(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }

        @Override public class_3999 method_18122() { return class_3999.field_17829; }
    }
}
