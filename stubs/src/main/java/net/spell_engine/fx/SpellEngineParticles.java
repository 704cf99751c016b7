/** Stand-in for Spell Engine's SpellEngineParticles: particle entries (id, texture and type). */
package net.spell_engine.fx;

import net.minecraft.class_2960;

public final class SpellEngineParticles {
    private SpellEngineParticles() {}

    /** A particle's texture: its id and how many frames its particle JSON lists. */
    public record Texture(class_2960 id, int frames) {}

    public static final class Entry {
        private final class_2960 id;
        private final Texture texture;
        private final ParticleGroupType type = new ParticleGroupType(false);

        public Entry(class_2960 id, Texture texture) { this.id = id; this.texture = texture; }

        public class_2960 id() { return id; }
        public Texture texture() { return texture; }
        public ParticleGroupType type() { return type; }
    }
}
