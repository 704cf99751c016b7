package com.miraren.compat.spell_engine.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.spell_engine.client.particle.SpellParticle;
import net.spell_engine.client.util.Color;
import net.spell_engine.fx.ParticleGroupType;
import net.spell_engine.fx.SpellEngineParticles;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class MusicNoteParticle extends class_4003 {

	MusicNoteParticle(class_638 world,
					  double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world, x, y, z);

		// Set a larger scale for the music note particle.
		method_3087(1.25F);

		// Set custom bounding box size
		method_3080(0.25F, 0.25F);

		// Set integer type age variable to determine when particle will disappear
		field_3847 = field_3840.method_43048(20) + 40;

		// Initial upward velocity with slight random variation
		field_3869 = 0.06f + field_3840.method_43057() * 0.02f;

		// Inherit the velocity of the shooter and apply slight random drift
		field_3852 = velocityX * 0.1 + (field_3840.method_43057() - 0.5) * 0.02;
		field_3850 = velocityZ * 0.1 + (field_3840.method_43057() - 0.5) * 0.02;

		// Slight downward pull applied every tick
		field_3844 = 0.002f;


		// All four channels start at full, so the factory's tint, colour alpha and opacity scale
		// down from 1.0. The factory multiplies field_3841 by those alpha factors.
		field_3861 = 1.0f;
		field_3842 = 1.0f;
		field_3859 = 1.0f;
		field_3841 = 1.0f;
	}

	@Override
	public void method_3070() {
		// Save the pre-move position before method_3069 runs; moving first would leave the
		// previous and current positions equal.
		this.field_3858 = this.field_3874;
		this.field_3838 = this.field_3854;
		this.field_3856 = this.field_3871;

		// Keep ticking while the particle is alive and still visible
		if (this.field_3866++ < this.field_3847 && !(this.field_3841 <= 0.0f)) {
			// Apply gravity to the vertical velocity
			this.field_3869 -= this.field_3844;

			// Add a slight random horizontal drift, then damp it
			this.field_3852 += (this.field_3840.method_43057() - 0.5) * 0.001;
			this.field_3850 += (this.field_3840.method_43057() - 0.5) * 0.001;
			// A drag of 0.98 per tick leaves untouched drift at about 67% of its speed after 20
			// ticks, while each tick's jitter adds at most 0.0005.
			this.field_3852 *= 0.98;
			this.field_3850 *= 0.98;

			// Move the particle by its current velocity
			this.method_3069(this.field_3852, this.field_3869, this.field_3850);

			// Set the particles to fade out near the end of their lifetime
			if (this.field_3866 >= this.field_3847 - 15 && this.field_3841 > 0.01F) {
				// The fade spans the last 15 ticks at 0.06 each, so full alpha ends near 0.1. A
				// factory opacity of 0.5 drops below zero after 9 steps, and the alpha check then
				// expires the particle early.
				this.field_3841 -= 0.06F;
			}
		} else {
			// Make particle expire when out of time
			this.method_3085();
		}
	}

	public class_3999 method_18122() {
		return class_3999.field_17829;
	}

	@Environment(EnvType.CLIENT)
	public static class Factory implements class_707<ParticleGroupType> {
		private final class_4002 spriteProvider;
		private final SpellEngineParticles.Entry entry;

		public Factory(class_4002 spriteProvider, SpellEngineParticles.Entry entry) {
			this.spriteProvider = spriteProvider;
			this.entry = entry;
		}

		@Nullable
		@Override
		public class_703 method_3090(ParticleGroupType type, class_638 world, double x, double y, double z,
										double velocityX, double velocityY, double velocityZ) {

			MusicNoteParticle particle = new MusicNoteParticle(world, x, y, z, velocityX, velocityY, velocityZ);
			var appearance = SpellParticle.Factory.resolve(entry, type.payload());

			// A negative colour means no tint, which leaves the white set in the constructor.
			if (appearance.color >= 0) {
				var color = Color.fromRGBA(appearance.color);
				particle.method_3084(color.red(), color.green(), color.blue());
				particle.field_3841 = particle.field_3841 * color.alpha();
			}
			// Opacity multiplies after the colour alpha, so the two compound: 0.5 and 0.5 give
			// 0.25.
			particle.field_3841 *= appearance.opacity;
			particle.field_17867 *= appearance.scale;

			particle.method_18140(this.spriteProvider);

			return particle;
		}
	}
}
