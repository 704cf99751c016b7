/*
 * A wrapper factory for coloured particles. It asks a wrapped factory to build the particle for
 * the matching plain type, then recolours and optionally rescales the result.
 */
package com.miraren.client.particle;

import net.minecraft.class_2400;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;

import org.jetbrains.annotations.Nullable;

public final class ColoredParticleFactory implements class_707<ColoredParticleEffect> {
	private final class_707<class_2400> vanilla;

	public ColoredParticleFactory(class_707<class_2400> vanilla) {
		this.vanilla = vanilla;
	}

	@Override
	@Nullable
	public class_703 method_3090(ColoredParticleEffect parameters, class_638 world, double x, double y, double z,
			double velocityX, double velocityY, double velocityZ) {
		// The wrapped factory receives the effect's plain type, not the coloured effect, so the
		// particle's look and motion come from it.
		class_703 particle = this.vanilla.method_3090(parameters.type().vanilla(), world, x, y, z, velocityX, velocityY,
				velocityZ);
		if (particle != null) {
			// The shade roll comes from the world's random source, so each particle gets its own
			// darkness within 0.85–1.0.
			tint(particle, parameters.color(), world.field_9229.method_43057());
			// A scale of exactly 1.0 skips the call and leaves the wrapped factory's size
			// unchanged.
			if (parameters.scale() != 1.0F) {
				particle.method_3087(parameters.scale());
			}
		}
		return particle;
	}

	/**
	 * Darkens the RGB colour by a random shade between 0.85 and 1.0 and applies it
	 * to the particle; animated particles get it as both their colour and their
	 * target colour.
	 */
	static void tint(class_703 particle, int color, float shadeRoll) {
		// Example: a roll of 0.5 gives a shade of 0.925.
		float shade = 0.85F + shadeRoll * 0.15F;
		// Each channel is scaled and truncated; any bits above 24 are masked off. Example:
		// 0xFF8040 at shade 0.925 gives 235, 118 and 59, which is 0xEB763B.
		int jittered = (int) ((color >> 16 & 0xFF) * shade) << 16
				| (int) ((color >> 8 & 0xFF) * shade) << 8
				| (int) ((color & 0xFF) * shade);
		if (particle instanceof class_708 animated) {
			animated.method_3093(jittered);
			animated.method_3092(jittered);
		} else {
			// Each channel is converted to a 0–1 float.
			particle.method_3084((jittered >> 16 & 0xFF) / 255.0F, (jittered >> 8 & 0xFF) / 255.0F,
					(jittered & 0xFF) / 255.0F);
		}
	}
}
