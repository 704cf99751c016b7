/*
 * An immutable particle parameter holding a ColoredParticleType, a packed colour and a scale. Its
 * codecs never write the type; each ColoredParticleType builds its own pair and supplies itself
 * when an effect is decoded.
 */
package com.miraren.client.particle;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ColoredParticleEffect(ColoredParticleType type, int color, float scale) implements class_2394 {
	/**
	 * Scale 1.0 here matches the codec's default for a missing scale.
	 */
	public ColoredParticleEffect(ColoredParticleType type, int color) {
		this(type, color, 1.0F);
	}

	@Override
	public class_2396<ColoredParticleEffect> method_10295() {
		return this.type;
	}

	/**
	 * "color" is required and "scale" is optional and defaults to 1.0; the type comes from the
	 * argument, never from the data.
	 */
	static MapCodec<ColoredParticleEffect> createCodec(final ColoredParticleType type) {
		return RecordCodecBuilder.mapCodec(instance -> instance
				.group(Codec.INT.fieldOf("color").forGetter(ColoredParticleEffect::color),
						Codec.FLOAT.optionalFieldOf("scale", 1.0F).forGetter(ColoredParticleEffect::scale))
				.apply(instance, (color, scale) -> new ColoredParticleEffect(type, color, scale)));
	}

	/**
	 * Writes color then scale in that order, and rebuilds the effect with the captured type.
	 */
	static class_9139<class_9129, ColoredParticleEffect> createPacketCodec(final ColoredParticleType type) {
		return class_9139.method_56435(class_9135.field_49675, ColoredParticleEffect::color, class_9135.field_48552,
				ColoredParticleEffect::scale, (color, scale) -> new ColoredParticleEffect(type, color, scale));
	}
}
