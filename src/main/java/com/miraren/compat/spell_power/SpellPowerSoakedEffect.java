/*
 * A status effect that implements VulnerabilityEffect with its own map, so it can hold
 * vulnerabilities for several schools. Each tick it delegates to SoakedEffect.handleUpdate and
 * passes the particle type to spawn.
 */
package com.miraren.compat.spell_power;

import com.miraren.compat.MrpgCompat;
import com.miraren.compat.spell_engine.particle.SoakedMist;
import com.miraren.effect.SoakedEffect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_4081;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.statuseffects.VulnerabilityEffect;

public class SpellPowerSoakedEffect extends class_1291 implements VulnerabilityEffect {
	/**
	 * Insertion order is kept. Adding the same school twice replaces the earlier value.
	 */
	private final Map<SpellSchool, SpellPower.Vulnerability> vulnerabilities = new LinkedHashMap<>();

	public SpellPowerSoakedEffect(class_4081 statusEffectCategory, int color) {
		super(statusEffectCategory, color);
	}

	public SpellPowerSoakedEffect addVulnerability(SpellSchool school, SpellPower.Vulnerability vulnerability) {
		vulnerabilities.put(school, vulnerability);
		return this;
	}

	public SpellPower.Vulnerability getVulnerability(SpellSchool school, int amplifier) {
		var vulnerability = vulnerabilities.get(school);
		// Schools missing from the map get Vulnerability.none. Otherwise the value goes through
		// multiply(amplifier + 1), so amplifier 0 passes a factor of 1 and amplifier 2 passes 3.
		return vulnerability != null ? vulnerability.multiply(amplifier + 1) : SpellPower.Vulnerability.none;
	}

	@Override
	public boolean method_5572(class_1309 livingEntity, int amplifier) {
		return SoakedEffect.handleUpdate(livingEntity,
				// Fall back to a vanilla particle when Spell Engine is absent
				MrpgCompat.SPELL_ENGINE ? SoakedMist.type() : class_2398.field_11204);
	}

	/**
	 * Returning true for any duration and amplifier makes the update hook run every tick.
	 */
	public boolean method_5552(int duration, int amplifier) {
		return true;
	}
}
