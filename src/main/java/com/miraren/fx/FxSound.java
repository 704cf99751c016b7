/*
 * Immutable sound cue. of() starts with zero pitch variance, delay and repeat, and each wither
 * returns a new record that differs in one field, so calls chain, as STORM does with repeat(40).
 */
package com.miraren.fx;

import net.minecraft.class_3414;

public record FxSound(class_3414 sound, float volume, float pitch, float pitchVariance,
					  int delayTicks, int repeatTicks) {
	public static FxSound of(class_3414 sound, float volume, float pitch) {
		return new FxSound(sound, volume, pitch, 0f, 0, 0);
	}

	public FxSound pitchVariance(float variance) {
		return new FxSound(sound, volume, pitch, variance, delayTicks, repeatTicks);
	}

	public FxSound delay(int ticks) {
		return new FxSound(sound, volume, pitch, pitchVariance, ticks, repeatTicks);
	}

	public FxSound repeat(int ticks) {
		return new FxSound(sound, volume, pitch, pitchVariance, delayTicks, ticks);
	}
}
