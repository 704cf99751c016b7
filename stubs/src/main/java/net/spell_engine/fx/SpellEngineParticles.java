/** Stand-in for Spell Engine's SpellEngineParticles: particle entries (id + type) and their registration. */
package net.spell_engine.fx;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class SpellEngineParticles {
    private SpellEngineParticles() {}

    public static final class Entry {
        public final class_2960 id;
        public final ParticleGroupType particleType = new ParticleGroupType(false);
        /** Default tint RGBA used when a spawn gives none; negative = no tint. */
        public long color = -1;

        public Entry(class_2960 id) { this.id = id; }

        public Entry color(long rgba) { this.color = rgba; return this; }
    }

    /** Registers the entry's particle type under its id in the particle type registry. */
    public static Entry register(Entry entry) {
        class_2378.method_10230(class_7923.field_41180, entry.id, entry.particleType);
        return entry;
    }
}
