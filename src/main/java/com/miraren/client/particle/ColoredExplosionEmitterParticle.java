/*
 * A particle that spawns six coloured explosion particles each tick at random points around its
 * own position, using the colour and scale it was created with, until its tick counter reaches
 * field_3847. The nested Factory builds one from a ColoredParticleEffect and ignores the velocity
 * it is given.
 */
package com.miraren.client.particle;

import net.minecraft.class_3998;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class ColoredExplosionEmitterParticle extends class_3998 {
	private final int color;
	private final float explosionScale;

	protected ColoredExplosionEmitterParticle(class_638 world, double x, double y, double z, int color,
			float explosionScale) {
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.color = color;
		this.explosionScale = explosionScale;
		// The counter limit is 8, so a run of eight ticks spawns 8 × 6 = 48 explosion particles.
		this.field_3847 = 8;
	}

	@Override
	public void method_3070() {
		ColoredParticleEffect effect = ColoredParticles.EXPLOSION.of(this.color, this.explosionScale);
		for (int i = 0; i < 6; ++i) {
			// Each axis offset is the difference of two random draws times 4, so points cluster
			// near the centre rather than spreading evenly.
			double x = this.field_3874 + (this.field_3840.method_43058() - this.field_3840.method_43058()) * 4.0D;
			double y = this.field_3854 + (this.field_3840.method_43058() - this.field_3840.method_43058()) * 4.0D;
			double z = this.field_3871 + (this.field_3840.method_43058() - this.field_3840.method_43058()) * 4.0D;
			// The first velocity argument carries the tick fraction (0/8, 1/8, …, 7/8), so each
			// wave of explosions gets a larger value than the one before.
			this.field_3851.method_8406(effect, x, y, z, (float) this.field_3866 / this.field_3847, 0.0D, 0.0D);
		}
		++this.field_3866;
		// The counter is compared after it is incremented, so method_3085 runs on the tick the
		// counter reaches field_3847.
		if (this.field_3866 == this.field_3847) {
			this.method_3085();
		}
	}

	public static class Factory implements class_707<ColoredParticleEffect> {
		@Override
		public class_703 method_3090(ColoredParticleEffect parameters, class_638 world, double x, double y, double z,
				double velocityX, double velocityY, double velocityZ) {
			return new ColoredExplosionEmitterParticle(world, x, y, z, parameters.color(), parameters.scale());
		}
	}
}
