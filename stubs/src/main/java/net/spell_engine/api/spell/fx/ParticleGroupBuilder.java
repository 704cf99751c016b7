/** Stand-in for Spell Engine's particle group builder. */
package net.spell_engine.api.spell.fx;

import java.util.function.Consumer;
import net.spell_engine.fx.SpellEngineParticles;

public final class ParticleGroupBuilder {
    private final SpellEngineParticles.Entry entry;

    private ParticleGroupBuilder(SpellEngineParticles.Entry entry) { this.entry = entry; }

    public static ParticleGroupBuilder of(SpellEngineParticles.Entry entry) { return new ParticleGroupBuilder(entry); }

    /** A group of the entry's particles with the batch set up by {@code setup}. */
    public ParticleGroup batch(Consumer<ParticleGroup.Batch> setup) {
        var group = new ParticleGroup(entry);
        setup.accept(group.batch);
        return group;
    }
}
