/** Stand-in for Spell Engine's ParticleBatch group: which particle, how many and how they fly. */
package net.spell_engine.api.spell.fx;

import net.spell_engine.fx.SpellEngineParticles;

public class ParticleGroup {
    /** Directions: SPHERE any, CONE within angle (full opening, degrees) around up, CIRCLE horizontal. */
    public enum Shape { SPHERE, CONE, CIRCLE }

    public static class Batch {
        public Shape shape = Shape.SPHERE;
        public float count = 1;
        public float min_speed, max_speed;
        public float angle = 360;

        public Batch shape(Shape shape) { this.shape = shape; return this; }
        public Batch count(float count) { this.count = count; return this; }
        public Batch speed(float min, float max) { this.min_speed = min; this.max_speed = max; return this; }
        public Batch angle(float angle) { this.angle = angle; return this; }

        Batch copy() { return new Batch().shape(shape).count(count).speed(min_speed, max_speed).angle(angle); }
    }

    public final SpellEngineParticles.Entry entry;
    public Batch batch = new Batch();

    public ParticleGroup(SpellEngineParticles.Entry entry) { this.entry = entry; }

    public ParticleGroup copy() {
        var copy = new ParticleGroup(entry);
        copy.batch = batch.copy();
        return copy;
    }
}
