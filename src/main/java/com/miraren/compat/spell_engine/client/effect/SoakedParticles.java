/*
 * Spawns a sphere of splash particles around a living entity, at speeds between 0.1 and 0.3. The
 * group is built once per instance and copied on each spawn, and the amplifier never changes the
 * count of 20.
 */
package com.miraren.compat.spell_engine.client.effect;

import com.miraren.compat.spell_engine.particle.MoreSpellParticles;

import net.minecraft.class_1309;
import net.spell_engine.api.effect.CustomParticleStatusEffect;
import net.spell_engine.api.spell.fx.ParticleGroup;
import net.spell_engine.api.spell.fx.ParticleGroupBuilder;
import net.spell_engine.fx.ParticleHelper;

public class SoakedParticles implements CustomParticleStatusEffect.Spawner {

    private final ParticleGroup particles;

    public SoakedParticles(){
        this.particles = ParticleGroupBuilder.of(MoreSpellParticles.SPLASH)
                .batch(b -> b
                        .shape(ParticleGroup.Shape.SPHERE)
                        .count(20)
                        .speed(0.1F,0.3F));
    }

    @Override
    public void spawnParticles(class_1309 livingEntity, int amplifier) {
        // Edits to the copied batch never reach the shared template.
        var scaledParticles = particles.copy();
        scaledParticles.batch.count *= 1.0F;
        ParticleHelper.play(livingEntity.method_37908(), livingEntity, scaledParticles);
    }
}
