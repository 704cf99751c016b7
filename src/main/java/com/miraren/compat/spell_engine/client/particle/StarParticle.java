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
public class StarParticle extends class_4003 {

	StarParticle(class_638 world,
				 double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world, x, y, z);

		method_3087(1.0F);

		// Set custom bounding box size
		method_3080(0.2F, 0.2F);

		// Set integer type age variable to determine when particle will disappear
		this.field_3847 = field_3840.method_43048(30) + 50;

		// Inherit the velocity of the shooter and apply slight random drift
		this.field_3852 = velocityX * 0.05 + (field_3840.method_43057() - 0.5) * 0.012;
		// With no gravity and no vertical change in the tick, this rise rate stays constant for
		// the whole lifetime.
		this.field_3869 = 0.012f + field_3840.method_43057() * 0.008f;
		this.field_3850 = velocityZ * 0.05 + (field_3840.method_43057() - 0.5) * 0.012;

		// No gravity
		this.field_3844 = 0f;

		this.field_3861 = 1.0f;
		this.field_3842 = 1.0f;
		this.field_3859 = 1.0f;
		this.field_3841 = 1.0f;
	}

	@Override
	public void method_3070() {
		this.field_3858 = this.field_3874;
		this.field_3838 = this.field_3854;
		this.field_3856 = this.field_3871;

		// Keep ticking while the particle is alive and still visible
		if (this.field_3866++ < this.field_3847 && !(this.field_3841 <= 0.0f)) {
			// Slow the horizontal drift with a slight drag
			this.field_3852 *= 0.97;
			// Only horizontal speed decays here. At 0.97 per tick, about 54% is left after 20
			// ticks.
			this.field_3850 *= 0.97;

			// Move the particle by its current velocity
			this.method_3069(this.field_3852, this.field_3869, this.field_3850);

			// Set the particles to fade out near the end of their lifetime
			if (this.field_3866 >= this.field_3847 - 20 && this.field_3841 > 0.01F) {
				// Twenty steps of 0.05 take full alpha to about zero as the lifetime runs out. A
				// lower starting opacity reaches zero sooner and ends the particle early.
				this.field_3841 -= 0.05F;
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

			StarParticle particle = new StarParticle(world, x, y, z, velocityX, velocityY, velocityZ);
			var appearance = SpellParticle.Factory.resolve(entry, type.payload());

			if (appearance.color >= 0) {
				var color = Color.fromRGBA(appearance.color);
				particle.method_3084(color.red(), color.green(), color.blue());
				particle.field_3841 = particle.field_3841 * color.alpha();
			}
			// Opacity compounds with the colour alpha, so 0.5 and 0.5 give 0.25.
			particle.field_3841 *= appearance.opacity;
			// This scales the size the constructor set rather than replacing it.
			particle.field_17867 *= appearance.scale;

			particle.method_18140(this.spriteProvider);

			return particle;
		}
	}
}
