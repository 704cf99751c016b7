/** Stand-in for Spell Engine's ParticleHelper: spawns a particle group at an entity. */
package net.spell_engine.fx;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_5819;
import net.spell_engine.api.spell.fx.ParticleGroup;

public final class ParticleHelper {
    private ParticleHelper() {}

    /** Adds round(count) particles of the entry's type at the entity's middle, each flying by the batch shape at min..max speed. */
    public static void play(class_1937 world, class_1297 entity, ParticleGroup group) {
        var b = group.batch;
        class_5819 random = entity.method_59922();
        double x = entity.method_23317(), y = entity.method_23318() + entity.method_17682() / 2, z = entity.method_23321();
        for (int i = Math.round(b.count); i > 0; i--) {
            double speed = b.min_speed + (b.max_speed - b.min_speed) * random.method_43058();
            double yaw = random.method_43058() * Math.PI * 2, pitch;
            switch (b.shape) {
                case CIRCLE -> pitch = Math.PI / 2;
                case CONE -> pitch = random.method_43058() * Math.toRadians(b.angle) / 2;
                default -> pitch = Math.acos(1 - 2 * random.method_43058());
            }
            double h = Math.sin(pitch) * speed;
            world.method_8406(group.entry.type(), x, y, z, Math.cos(yaw) * h, Math.cos(pitch) * speed, Math.sin(yaw) * h);
        }
    }
}
