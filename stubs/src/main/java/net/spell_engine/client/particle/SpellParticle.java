/** Stand-in for Spell Engine's SpellParticle: a plain tinted sprite particle and the appearance resolution. */
package net.spell_engine.client.particle;

import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.spell_engine.client.util.Color;
import net.spell_engine.fx.ParticleGroupType;
import net.spell_engine.fx.SpellEngineParticles;

public class SpellParticle extends class_4003 {
    /** Resolved look of one particle: color RGBA (negative = none), opacity and scale factors. */
    public static final class Appearance {
        public long color;
        public float opacity, scale;
    }

    SpellParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }

    @Override public class_3999 method_18122() { return class_3999.field_17829; }

    /** Generic factory for entries without their own particle class. */
    public static class Factory implements class_707<ParticleGroupType> {
        private final class_4002 sprites;
        private final SpellEngineParticles.Entry entry;

        public Factory(class_4002 sprites, SpellEngineParticles.Entry entry) { this.sprites = sprites; this.entry = entry; }

        /** Color (negative = none), opacity and scale from the payload. */
        public static Appearance resolve(SpellEngineParticles.Entry entry, ParticleGroupType.Payload payload) {
            var a = new Appearance();
            a.color = payload.color();
            a.opacity = payload.opacity();
            a.scale = payload.scale();
            return a;
        }

        @Override
        public class_703 method_3090(ParticleGroupType type, class_638 world, double x, double y, double z, double vx, double vy, double vz) {
            var particle = new SpellParticle(world, x, y, z, vx, vy, vz);
            var a = resolve(entry, type.payload());
            if (a.color >= 0) {
                var c = Color.fromRGBA(a.color);
                particle.method_3084(c.red(), c.green(), c.blue());
                particle.field_3841 *= c.alpha();
            }
            particle.field_3841 *= a.opacity;
            particle.method_3087(a.scale);
            particle.method_18140(sprites);
            return particle;
        }
    }
}
