package com.miraren.util;

import net.minecraft.class_124;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Marks individual persistent projectiles as underwater projectiles, which
 * use {@link #WATER_DRAG} while in water. Which weapons shoot such projectiles
 * is controlled by the {@link #WEAPONS} item tag.
 */
public final class UnderwaterProjectiles {

	/**
	 * Holds only static members and is never instantiated.
	 */
	private UnderwaterProjectiles() {}

	/** Items whose projectiles are marked as underwater projectiles. */
	public static final class_6862<class_1792> WEAPONS = class_6862.method_40092(
			class_7924.field_41197, class_2960.method_60655("miraren", "underwater_ranged_weapons"));

	/** Translation key of the tooltip line. */
	public static final String TOOLTIP_KEY = "tooltip.miraren.underwater_shooting";

	/** Water drag applied to marked projectiles. */
	public static final float WATER_DRAG = 0.99F;

	/**
	 * Flags {@code projectile} as an underwater projectile.
	 *
	 * @param projectile the projectile to flag
	 */
	public static void enable(class_1665 projectile) {
		((Access) projectile).mrpg$setUnderwaterProjectile(true);
	}

	/**
	 * @param projectile the projectile to check
	 * @return whether the projectile is flagged as an underwater projectile
	 */
	public static boolean isEnabled(class_1665 projectile) {
		// The cast only works where the projectile mixin has been applied to this class. Otherwise
		// it throws ClassCastException.
		return ((Access) projectile).mrpg$isUnderwaterProjectile();
	}

	/**
	 * Whether {@code weapon} is in {@link #WEAPONS}.
	 *
	 * @param weapon a candidate weapon
	 * @return {@code true} iff the stack is non-empty and tagged
	 */
	public static boolean isWeapon(@Nullable class_1799 weapon) {
		// Null and empty stacks are never weapons, so callers may pass a missing stack directly.
		return weapon != null && !weapon.method_7960() && weapon.method_31573(WEAPONS);
	}

	/**
	 * The tooltip line for underwater weapons.
	 *
	 * @return the tooltip line to add
	 */
	public static class_2561 tooltip() {
		// A translatable text, so the wording comes from the language files under TOOLTIP_KEY.
		return class_2561.method_43471(TOOLTIP_KEY).method_27692(class_124.field_1075);
	}

	/** Flag access implemented by the projectile mixin. */
	public interface Access {

		/** @return whether the projectile is flagged as an underwater projectile */
		boolean mrpg$isUnderwaterProjectile();

		/** @param underwater the flag to store on the synced data */
		void mrpg$setUnderwaterProjectile(boolean underwater);

	}

}
