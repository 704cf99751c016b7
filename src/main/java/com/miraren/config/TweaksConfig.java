package com.miraren.config;

/**
 * Numeric tuning values for custom spell impacts, lifesteal cooldowns and a frost effect
 * conversion.
 */
public class TweaksConfig {
	public float custom_spell_fixed_impact_knock_up = 0.75f;

	public float custom_spell_impact_knock_up_cap = 2.5f;
	public float custom_spell_impact_knock_up_base = 0.1f;
	public float custom_spell_impact_knock_up_multiplier = 0.05f;
	public float custom_spell_impact_trembling_range = 1;
	public float custom_spell_impact_pull_to_caster_direct_speed = 1.5f;
	public float custom_spell_impact_pull_to_caster_slow_speed = 0.2f;
	/**
	 * Negative by default, unlike the other impact distances.
	 */
	public float custom_spell_impact_backward_dash_range = -1.25f;
	public float custom_spell_impact_backward_dash_height = 0.65f;

	/**
	 * Three values for missing-health damage, one for each health band named in the field.
	 */
	public float custom_spell_impact_damage_to_missing_health_above_50 = 0.25f;
	public float custom_spell_impact_damage_to_missing_health_under_50 = 1.0f;
	public float custom_spell_impact_damage_to_missing_health_under_25 = 1.75f;

	/**
	 * Both cooldowns are in ticks; 20 ticks is one second at the standard tick rate.
	 */
	public int lifestealCooldownTicks = 20;
	public int spellVampireCooldownTicks = 20;

	public int effect_frosted_amplifier_frozen_solid_conversion = 4;
}
