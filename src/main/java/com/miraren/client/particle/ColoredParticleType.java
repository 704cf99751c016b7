/*
 * A particle type that tints a plain particle type. It stores a name and the plain type it wraps,
 * and builds its two codecs once in the constructor.
 */
package com.miraren.client.particle;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * A colour-tinted variant of a vanilla particle.
 */
public final class ColoredParticleType extends class_2396<ColoredParticleEffect> {
	private final String name;
	private final class_2400 vanilla;
	private final MapCodec<ColoredParticleEffect> codec;
	private final class_9139<class_9129, ColoredParticleEffect> packetCodec;

	ColoredParticleType(String name, class_2400 vanilla) {
		super(false);
		this.name = name;
		this.vanilla = vanilla;
		// Passing this means every decoded effect refers back to this instance; method_29138 and
		// method_56179 then return the same stored codec on every call.
		this.codec = ColoredParticleEffect.createCodec(this);
		this.packetCodec = ColoredParticleEffect.createPacketCodec(this);
	}

	public String name() {
		return this.name;
	}

	public class_2400 vanilla() {
		return this.vanilla;
	}

	/**
	 * The default scale of 1.0 matches the codec default.
	 */
	public ColoredParticleEffect of(int color) {
		return new ColoredParticleEffect(this, color, 1.0F);
	}

	public ColoredParticleEffect of(int color, float scale) {
		return new ColoredParticleEffect(this, color, scale);
	}

	@Override
	public MapCodec<ColoredParticleEffect> method_29138() {
		return this.codec;
	}

	@Override
	public class_9139<? super class_9129, ColoredParticleEffect> method_56179() {
		return this.packetCodec;
	}
}
