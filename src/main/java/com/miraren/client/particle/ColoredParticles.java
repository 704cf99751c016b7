package com.miraren.client.particle;

import com.miraren.MRPGCMod;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * The colour-tintable particle catalog.
 *
 * <p>Every entry wraps a vanilla simple particle type. The catalog is
 * {@linkplain #all() enumerable} and each vanilla particle's coloured variant
 * can be looked up with {@link #variantOf(class_2394)}.
 */
public final class ColoredParticles {
	/**
	 * Holds the types in declaration order of the constants below; all() and register() follow
	 * this order.
	 */
	private static final List<ColoredParticleType> ALL = new ArrayList<>();
	/**
	 * Keys are matched by reference, not equals.
	 */
	private static final Map<class_2400, ColoredParticleType> BY_VANILLA = new IdentityHashMap<>();

	/**
	 * Static initialisers run in textual order, so ALL and BY_VANILLA must stay above these
	 * constants or add would hit null collections.
	 */
	public static final ColoredParticleType EXPLOSION = add("colored_explosion", class_2398.field_11236);
	public static final ColoredParticleType EXPLOSION_EMITTER = add("colored_explosion_emitter", class_2398.field_11221);
	public static final ColoredParticleType POOF = add("colored_poof", class_2398.field_11203);
	public static final ColoredParticleType SMOKE = add("colored_smoke", class_2398.field_11251);
	public static final ColoredParticleType LARGE_SMOKE = add("colored_large_smoke", class_2398.field_11237);
	public static final ColoredParticleType CLOUD = add("colored_cloud", class_2398.field_11204);
	public static final ColoredParticleType END_ROD = add("colored_end_rod", class_2398.field_11207);
	public static final ColoredParticleType FIREWORK = add("colored_firework", class_2398.field_11248);
	public static final ColoredParticleType FLASH = add("colored_flash", class_2398.field_17909);
	public static final ColoredParticleType WITCH = add("colored_witch", class_2398.field_11249);
	public static final ColoredParticleType CRIT = add("colored_crit", class_2398.field_11205);
	public static final ColoredParticleType ENCHANTED_HIT = add("colored_enchanted_hit", class_2398.field_11208);
	public static final ColoredParticleType SNOWFLAKE = add("colored_snowflake", class_2398.field_28013);

	private ColoredParticles() {
	}

	/**
	 * Adding a second type for the same vanilla particle replaces its BY_VANILLA entry while ALL
	 * keeps both.
	 */
	private static ColoredParticleType add(String simpleName, class_2400 vanilla) {
		ColoredParticleType type = new ColoredParticleType(simpleName, vanilla);
		ALL.add(type);
		BY_VANILLA.put(vanilla, type);
		return type;
	}

	/** A copy of the full catalog. */
	public static List<ColoredParticleType> all() {
		return List.copyOf(ALL);
	}

	/**
	 * The colour-tintable variant of a vanilla simple particle, or {@code null} if
	 * the particle is not a simple particle or has no coloured variant.
	 */
	@Nullable
	public static ColoredParticleType variantOf(class_2394 vanilla) {
		// A null argument also yields null, as instanceof is false for it.
		return vanilla instanceof class_2400 simple ? BY_VANILLA.get(simple) : null;
	}

	/** Registers every type in the particle type registry. */
	public static void register() {
		// Calling register() initialises the class first, so every constant is already in ALL when
		// the loop runs.
		for (ColoredParticleType entry : ALL) {
			class_2378.method_10230(class_7923.field_41180, MRPGCMod.id(entry.name()), entry);
		}
	}
}
