/*
 * A status effect that keeps the library's vulnerability behavior and hands the freezing logic to
 * FrozenSolidEffect. Its apply hook runs the base class first and then handleApplied, and its
 * per-tick update returns whatever handleUpdate returns.
 */
package com.miraren.compat.spell_power;

import com.miraren.effect.FrozenSolidEffect;

import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.spell_power.api.statuseffects.SpellVulnerabilityStatusEffect;

public class SpellPowerFrozenSolidEffect extends SpellVulnerabilityStatusEffect {
	public SpellPowerFrozenSolidEffect(class_4081 statusEffectCategory, int color) {
		super(statusEffectCategory, color);
	}

	@Override
	public void method_52520(class_1309 livingEntity, int amplifier) {
		// The base application runs before the freeze handling, so the library's work on apply is
		// not skipped.
		super.method_52520(livingEntity, amplifier);
		FrozenSolidEffect.handleApplied(livingEntity);
	}

	@Override
	public boolean method_5572(class_1309 livingEntity, int amplifier) {
		return FrozenSolidEffect.handleUpdate(livingEntity);
	}

	public boolean method_5552(int duration, int amplifier) {
		return true; // Update every tick
	}
}
