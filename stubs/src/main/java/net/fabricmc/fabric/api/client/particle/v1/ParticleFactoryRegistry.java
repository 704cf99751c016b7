/** Stand-in for Fabric API's ParticleFactoryRegistry: factories go straight into the particle manager's table. */
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_702;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private ParticleFactoryRegistry() {}

    public static ParticleFactoryRegistry getInstance() { return INSTANCE; }

    public <T extends class_2394> void register(class_2396<T> type, class_707<T> factory) { class_702.register(type, factory); }

    /** Sprites are not loaded here: the pending factory is completed at once with a bare provider. */
    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        class_702.register(type, factory.create(class_4002.NONE));
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 sprites);
    }
}
