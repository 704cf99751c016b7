/*
 * Adds a melee-archetype spell school whose power, haste and crit stats are borrowed, at query
 * time, from whichever candidate school gives the entity the highest non-critical spell power.
 * create() attaches one source per trait and registers the school. Each source calls resolve()
 * again, so the choice follows the entity's current stats. The candidate list is built lazily on
 * the first resolve and cached for all later calls.
 */
package com.miraren.compat.spell_power;

import com.miraren.compat.MrpgCompat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_8111;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;

public class DynamicSpellSchool {
	public static final class_2960 ID = class_2960.method_60655("spell_power", "dynamic");
	private static final String PHYSICAL_MELEE = "spell_power:physical_melee";
	private static final String PHYSICAL_RANGED = "spell_power:physical_ranged";
	public static final SpellSchool DYNAMIC = new SpellSchool(
			SpellSchool.Archetype.MELEE, ID, 0xE6C35C,
			class_8111.field_42320, class_5134.field_23721
	);
	/**
	 * Built once and never rebuilt, so schools registered after the first resolve are never
	 * candidates.
	 */
	private static List<SpellSchool> candidates;

	/**
	 * Every source uses Apply.ADD. Haste and crit damage subtract 1 so that a resolved value of 1
	 * adds nothing: a resolved haste of 1.2 adds 0.2.
	 */
	static void create() {
		DYNAMIC.addSource(SpellSchool.Trait.POWER, SpellSchool.Apply.ADD,
				query -> SpellPower.getSpellPower(resolve(query.entity()), query.entity()).nonCriticalValue()
		);
		DYNAMIC.addSource(SpellSchool.Trait.HASTE, SpellSchool.Apply.ADD,
				query -> resolve(query.entity()).getValue(SpellSchool.Trait.HASTE, query) - 1D);
		DYNAMIC.addSource(SpellSchool.Trait.CRIT_CHANCE, SpellSchool.Apply.ADD,
				query -> resolve(query.entity()).getValue(SpellSchool.Trait.CRIT_CHANCE, query));
		DYNAMIC.addSource(SpellSchool.Trait.CRIT_DAMAGE, SpellSchool.Apply.ADD,
				query -> resolve(query.entity()).getValue(SpellSchool.Trait.CRIT_DAMAGE, query) - 1D);
		SpellSchools.register(DYNAMIC);
	}

	/**
	 * Only a strictly greater power replaces the current best, so ties keep the earlier candidate.
	 * With melee 8, fire 12 and frost 12, fire wins if it is listed before frost. An empty list
	 * yields GENERIC.
	 */
	public static SpellSchool resolve(class_1309 entity) {
		SpellSchool best = null;
		// Starting at negative infinity lets any finite power win, even zero or a negative one.
		double bestPower = Double.NEGATIVE_INFINITY;
		for (var school : candidates()) {
			var power = SpellPower.getSpellPower(school, entity).nonCriticalValue();
			if (power > bestPower) {
				bestPower = power;
				best = school;
			}
		}
		return best != null ? best : SpellSchools.GENERIC;
	}

	/**
	 * Synchronized so that concurrent first calls build the list only once. List.copyOf makes the
	 * cached list unmodifiable.
	 */
	private static synchronized List<SpellSchool> candidates() {
		if (candidates != null) {
			return candidates;
		}
		var list = new ArrayList<SpellSchool>();
		var melee = SpellSchools.getSchool(PHYSICAL_MELEE);
		if (melee != null) {
			list.add(melee);
		}
		var ranged = SpellSchools.getSchool(PHYSICAL_RANGED);
		// The ranged school is included only when the RANGED_WEAPON_API flag is on.
		if (ranged != null && MrpgCompat.RANGED_WEAPON_API) {
			list.add(ranged);
		}
		for (var school : SpellSchools.all()) {
			// GENERIC and HEALING are excluded even when they are magic archetypes.
			if (school.isMagicArchetype() && school != SpellSchools.GENERIC && school != SpellSchools.HEALING) {
				list.add(school);
			}
		}
		candidates = List.copyOf(list);
		return candidates;
	}
}
