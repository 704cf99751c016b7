package com.miraren.compat.spell_power;

import com.miraren.util.SchoolColors;

import net.minecraft.class_2960;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;

/**
 * The extra Spell Power schools: four elemental magic schools with their own power attribute, and two
 * ranged schools dealing fire and frost damage from the fire and frost power attributes. They join
 * {@link SpellSchools} as it is initialized, before Spell Power registers the schools' attributes,
 * boost effects and potions.
 */
public final class MoreSpellSchools {
	public static final SpellSchool EARTH = magic("earth", 0x9B7653);
	public static final SpellSchool WATER = magic("water", 0x3F76E4);
	public static final SpellSchool AIR = magic("air", SchoolColors.AIR);
	public static final SpellSchool NATURE = magic("nature", 0x5DB83B);
	public static final SpellSchool FIRE_RANGED = ranged("fire_ranged", SpellSchools.FIRE);
	public static final SpellSchool FROST_RANGED = ranged("frost_ranged", SpellSchools.FROST);

	private MoreSpellSchools() {
	}

	private static SpellSchool magic(String name, int color) {
		return SpellSchools.createMagic(class_2960.method_60655("spell_power", name), color);
	}

	private static SpellSchool ranged(String name, SpellSchool element) {
		var school = new SpellSchool(SpellSchool.Archetype.ARCHERY, class_2960.method_60655("spell_power", name), element.color,
				element.damageType, element.attributeEntry);
		// The element's attribute is registered after this school is made, so it is read when queried.
		school.addSource(SpellSchool.Trait.POWER, SpellSchool.Apply.ADD,
				query -> query.entity().method_45325(element.attributeEntry));
		return school;
	}

	/** Registers the schools, then creates and registers {@link DynamicSpellSchool}. */
	public static void register() {
		for (SpellSchool school : new SpellSchool[]{EARTH, WATER, AIR, NATURE, FIRE_RANGED, FROST_RANGED}) {
			SpellSchools.register(school);
		}
		DynamicSpellSchool.create();
	}
}
