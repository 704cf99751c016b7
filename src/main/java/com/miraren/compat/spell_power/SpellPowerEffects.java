/*
 * Factory methods build status effects that carry per-school vulnerability values. Frozen solid
 * covers frost, soaked covers lightning and frost, and arcane precision covers arcane and takes
 * the arcane school's color.
 */
package com.miraren.compat.spell_power;

import net.minecraft.class_1291;
import net.minecraft.class_4081;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchools;
import net.spell_power.api.statuseffects.SpellVulnerabilityStatusEffect;

public final class SpellPowerEffects {
	private SpellPowerEffects() {
	}

	public static class_1291 frozenSolid(class_4081 category, int color) {
		// setVulnerability is used where one school is enough.
		return new SpellPowerFrozenSolidEffect(category, color)
				.setVulnerability(SpellSchools.FROST, new SpellPower.Vulnerability(0f, 0.1f, 0.2f));
	}

	public static class_1291 soaked(class_4081 category, int color) {
		// Two schools are chained through addVulnerability on the soaked effect's own map.
		return new SpellPowerSoakedEffect(category, color)
				.addVulnerability(SpellSchools.LIGHTNING, new SpellPower.Vulnerability(0.15f, 0.1f, 0f))
				.addVulnerability(SpellSchools.FROST, new SpellPower.Vulnerability(0.15f, 0f, 0.3f));
	}

	public static class_1291 arcanePrecision(class_4081 category) {
		return new SpellVulnerabilityStatusEffect(category, SpellSchools.ARCANE.color)
				.setVulnerability(SpellSchools.ARCANE,
						new SpellPower.Vulnerability(0.025f, 0.05f, 0.1f));
	}
}
