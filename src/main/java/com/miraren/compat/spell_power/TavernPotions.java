/*
 * Adds earth, water, air and nature spell potions to the trades of the village_taverns bartender
 * and to the brewing recipes. Each potion is looked up in the potion registry by an id derived
 * from its school's id. A school whose potion is not registered is skipped without error, in trade
 * offers, base recipes and inversion pairs alike.
 */
package com.miraren.compat.spell_power;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_power.SpellPowerMod;
import net.spell_power.api.SpellSchool;

public final class TavernPotions {
	public static final class_2960 BARTENDER = class_2960.method_60655("village_taverns", "bartender");
	public static final int LEVEL = 3;
	/**
	 * PRICE, MAX_USES and EXPERIENCE are passed, with a fixed 1 after PRICE, to each trade offer's
	 * constructor.
	 */
	private static final int PRICE = 24;
	private static final int MAX_USES = 3;
	private static final int EXPERIENCE = 30;

	private TavernPotions() {
	}

	/**
	 * True only when the profession's registry id equals village_taverns:bartender.
	 */
	public static boolean isBartender(class_3852 profession) {
		return BARTENDER.equals(class_7923.field_41195.method_10221(profession));
	}

	/**
	 * Returns a new list with up to four offers, in earth, water, air, nature order. Each offer
	 * sells the item stack built from that school's potion.
	 */
	public static List<class_3853.class_1652> offers() {
		var offers = new ArrayList<class_3853.class_1652>();
		for (var school : List.of(MoreSpellSchools.EARTH, MoreSpellSchools.WATER,
				MoreSpellSchools.AIR, MoreSpellSchools.NATURE)) {
			potion(school).ifPresent(potion -> offers.add(new class_3853.class_4165(
					class_1844.method_57400(class_1802.field_8574, potion), PRICE, 1, MAX_USES, EXPERIENCE)));
		}
		return offers;
	}

	/**
	 * Each school's potion is brewed from the same base potion with its own ingredient. Earth/air
	 * and water/nature are then made convertible into each other.
	 */
	public static void registerBrewing(class_1845.class_9665 builder) {
		brew(builder, MoreSpellSchools.EARTH, class_1802.field_8696);
		brew(builder, MoreSpellSchools.WATER, class_1802.field_8662);
		brew(builder, MoreSpellSchools.AIR, class_1802.field_49098);
		brew(builder, MoreSpellSchools.NATURE, class_1802.field_28654);
		invert(builder, MoreSpellSchools.EARTH, MoreSpellSchools.AIR);
		invert(builder, MoreSpellSchools.WATER, MoreSpellSchools.NATURE);
	}

	private static void brew(class_1845.class_9665 builder, SpellSchool school, class_1792 ingredient) {
		potion(school).ifPresent(result -> builder.method_59705(class_1847.field_8985, ingredient, result));
	}

	/**
	 * Both directions are registered with the same ingredient, so a pair converts back and forth.
	 * If either potion is missing, neither direction is added.
	 */
	private static void invert(class_1845.class_9665 builder, SpellSchool first, SpellSchool second) {
		potion(first).ifPresent(firstPotion -> potion(second).ifPresent(secondPotion -> {
			builder.method_59705(firstPotion, class_1802.field_8711, secondPotion);
			builder.method_59705(secondPotion, class_1802.field_8711, firstPotion);
		}));
	}

	private static Optional<class_6880.class_6883<class_1842>> potion(SpellSchool school) {
		// The Optional is empty when no potion is registered under the derived id.
		return class_7923.field_41179.method_55841(SpellPowerMod.potionIdFrom(school.id));
	}
}
