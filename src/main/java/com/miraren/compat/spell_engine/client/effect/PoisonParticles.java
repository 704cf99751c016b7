/*
 * Spawns a cone of fatal-poison particles around a living entity, with more particles at higher
 * effect amplifiers. The particle group is built once per instance, and each spawn scales a copy
 * of it, so the shared template keeps its base count.
 */
package com.miraren.compat.spell_engine.client.effect;

import com.miraren.compat.spell_engine.particle.MoreSpellParticles;

import net.minecraft.class_1309;
import net.spell_engine.api.effect.CustomParticleStatusEffect;
import net.spell_engine.api.spell.fx.ParticleGroup;
import net.spell_engine.api.spell.fx.ParticleGroupBuilder;
import net.spell_engine.fx.ParticleHelper;

public class PoisonParticles implements CustomParticleStatusEffect.Spawner {
    private final ParticleGroup particles;

    /**
     * particleCount is the count at amplifier 0; with 10, amplifier 2 gives 10 * (1.0 + 0.4) = 14
     * particles.
     */
    public PoisonParticles(int particleCount) {
        this.particles = ParticleGroupBuilder.of(MoreSpellParticles.FATAL_POISON)
                .batch(b -> b
                        .shape(ParticleGroup.Shape.CONE)
                        .count(particleCount)
                        .speed(0.2F, 0.2F)
                        .angle(180F));
    }

    @Override
    public void spawnParticles(class_1309 livingEntity, int amplifier) {
        // The copy keeps the template's count fixed, so scaling does not build up across repeated
        // calls.
        var scaledParticles = particles.copy();
        // Each amplifier level adds 20% more particles
        scaledParticles.batch.count = (float) (scaledParticles.batch.count * (1.0 + amplifier * 0.2));
        ParticleHelper.play(livingEntity.method_37908(), livingEntity, scaledParticles);
    }
}
