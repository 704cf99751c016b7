/*
 * Builds thirteen named effect presets, each an FxPreset holding a name, a lambda that writes
 * default values into an FxTweaks, and a lambda that turns an FxTweaks into a layered FxEffect.
 * The builder lambdas read tweak fields directly, scaling layer counts by t.count and sizes by
 * radius, length or height. Every layer passes through main, tinted or core, which choose the
 * particle and colour from the tweaks and a per-layer fallback. Those three share vanilla and
 * colored, which decide between a coloured variant, a plain particle and dust. all() returns the
 * presets in a fixed order.
 */
package com.miraren.fx;

import com.miraren.client.particle.ColoredParticles;

import java.util.List;

import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3532;

public final class FxPresets {
	private FxPresets() {
	}

	/**
	 * With the defaults (radius 3, count 1), the core count is (2 + 3 × 0.8) × 1 = 4.4 and the
	 * ground ring count is (16 + 3 × 4) × 1 = 28. Larger radii therefore add particles to those
	 * two layers, while the sphere and shell stay at 28 and 18 per unit of count.
	 */
	public static final FxPreset EXPLOSION = new FxPreset("explosion",
			t -> t.radius(3f).speed(0.25f).sound(class_3417.field_15152.comp_349(), 1f, 1f),
			t -> FxEffect.builder().radius(t.radius)
					.layer(core(FxLayer.of(FxShape.SPHERE).radiusFromParams(0.3f)
							.count((2f + t.radius * 0.8f) * t.count), t, class_2398.field_11236))
					.layer(main(FxLayer.of(FxShape.SPHERE).radiusFromParams(0.15f)
							.count(28f * t.count).velocity(FxVelocity.OUTWARD)
							.speed(t.speed * 0.6f, t.speed).speedFromRadius(), t, class_2398.field_11203, 1.4f))
					.layer(tinted(FxLayer.of(FxShape.SHELL).radiusFromParams(0.55f)
							.count(18f * t.count).velocity(FxVelocity.OUTWARD)
							.speed(t.speed * 0.2f, t.speed * 0.4f).speedFromRadius(), t, class_2398.field_11251, 1.2f))
					.layer(main(FxLayer.of(FxShape.RING).radiusFromParams(0.9f)
							.anchor(FxAnchor.GROUND).count((16f + t.radius * 4f) * t.count)
							.velocity(FxVelocity.OUTWARD).speed(0.02f, 0.05f), t, class_2398.field_11204, 1f)));

	public static final FxPreset BURST = new FxPreset("burst", t -> t.radius(0.5f).speed(0.15f),
			t -> FxEffect.builder().radius(t.radius)
					.layer(main(FxLayer.of(FxShape.POINT).count(14f * t.count)
							.velocity(FxVelocity.OUTWARD).speed(t.speed * 0.5f, t.speed).speedFromRadius(),
							t, class_2398.field_11203, 1f)));

	public static final FxPreset SHOCKWAVE = new FxPreset("shockwave", t -> t.radius(4f).duration(10),
			t -> FxEffect.builder().radius(t.radius).duration(t.duration)
					.layer(main(FxLayer.of(FxShape.RING).radiusFromParams(1f).growFrom(0.1f)
							.anchor(FxAnchor.GROUND).count(18f * t.count)
							.velocity(FxVelocity.OUTWARD).speed(0.02f, 0.06f), t, class_2398.field_11204, 1.2f)));

	public static final FxPreset AURA = new FxPreset("aura", t -> t.radius(0.8f).height(2f).duration(60),
			t -> FxEffect.builder().radius(t.radius).duration(t.duration).follow()
					.layer(main(FxLayer.of(FxShape.CYLINDER).radiusFromParams(1f).height(t.height)
							.count(1.5f * t.count).velocity(FxVelocity.UP).speed(0.02f, 0.05f), t, class_2398.field_11207, 0.8f))
					.layer(tinted(FxLayer.of(FxShape.COLUMN).radiusFromParams(0.6f).height(t.height * 0.8f)
							.count(0.6f * t.count).motion(FxMotion.FLOAT), t, class_2398.field_11249, 0.8f)));

	/**
	 * t.inward, set by FxTweaks.inward(), switches the helix layer from TANGENT to INWARD
	 * velocity; the spiral layer stays TANGENT either way.
	 */
	public static final FxPreset SWIRL = new FxPreset("swirl",
			t -> t.radius(2f).height(1.5f).turns(2f).duration(40),
			t -> FxEffect.builder().radius(t.radius).duration(t.duration).follow()
					.layer(main(FxLayer.of(FxShape.HELIX).radiusFromParams(1f).height(t.height)
							.turns(t.turns).count(4f * t.count)
							.velocity(t.inward ? FxVelocity.INWARD : FxVelocity.TANGENT).speed(0.05f, 0.1f)
							.spin(12f), t, class_2398.field_11204, 1f))
					.layer(tinted(FxLayer.of(FxShape.SPIRAL).radiusFromParams(1f).turns(t.turns)
							.count(2f * t.count).yOffset(0.1f).velocity(FxVelocity.TANGENT).speed(0.03f, 0.06f)
							.spin(18f), t, class_2398.field_11204, 0.9f)));

	/**
	 * Counts scale with beam length: the default length 8 gives 8 × 4 = 32 main and 16 tinted
	 * particles per unit of count. The tinted layer jitters by the full width, while the main
	 * layer uses half of it, 0.075 at the default 0.15.
	 */
	public static final FxPreset BEAM = new FxPreset("beam", t -> t.length(8f).width(0.15f),
			t -> FxEffect.builder().length(t.length)
					.layer(main(FxLayer.of(FxShape.BEAM).lengthFromParams(1f)
							.count(t.length * 4f * t.count).jitter(t.width * 0.5f), t, class_2398.field_11207, 0.8f))
					.layer(tinted(FxLayer.of(FxShape.BEAM).lengthFromParams(1f)
							.count(t.length * 2f * t.count).jitter(t.width).velocity(FxVelocity.RANDOM)
							.speed(0.005f, 0.02f), t, class_2398.field_11208, 0.7f)));

	public static final FxPreset TRAIL = new FxPreset("trail", t -> t.length(1.5f),
			t -> FxEffect.builder().length(t.length)
					.layer(main(FxLayer.of(FxShape.LINE).lengthFromParams(1f)
							.orientation(FxOrientation.LOOK).count(6f * t.count).jitter(0.05f),
							t, class_2398.field_11204, 0.8f)));

	/**
	 * The core layer's count of 1 is not scaled by t.count. Because core ignores t.particle, only
	 * a secondary particle override replaces its fallback.
	 */
	public static final FxPreset IMPACT = new FxPreset("impact", t -> t.radius(0.6f).speed(0.2f),
			t -> FxEffect.builder().radius(t.radius)
					.layer(core(FxLayer.of(FxShape.POINT).count(1f), t, class_2398.field_17909))
					.layer(main(FxLayer.of(FxShape.POINT).count(10f * t.count)
							.velocity(FxVelocity.OUTWARD).speed(t.speed * 0.4f, t.speed).speedFromRadius(),
							t, class_2398.field_11205, 1f))
					.layer(tinted(FxLayer.of(FxShape.RING).radiusFromParams(1f)
							.count(10f * t.count).velocity(FxVelocity.OUTWARD).speed(0.02f, 0.04f),
							t, class_2398.field_11208, 0.9f)));

	public static final FxPreset CAST = new FxPreset("cast", t -> t.radius(0.6f),
			t -> FxEffect.builder().radius(t.radius)
					.layer(main(FxLayer.of(FxShape.SHELL).radiusFromParams(1f).count(14f * t.count)
							.velocity(FxVelocity.INWARD).speed(0.04f, 0.08f).speedFromRadius(),
							t, class_2398.field_11207, 0.8f))
					.layer(tinted(FxLayer.of(FxShape.POINT).count(6f * t.count)
							.velocity(FxVelocity.RANDOM).speed(0.01f, 0.03f), t, class_2398.field_11249, 0.8f)));

	public static final FxPreset PILLAR = new FxPreset("pillar", t -> t.radius(0.7f).height(4f),
			t -> FxEffect.builder().radius(t.radius)
					.layer(main(FxLayer.of(FxShape.COLUMN).radiusFromParams(1f).height(t.height)
							.count(30f * t.count).velocity(FxVelocity.UP).speed(0.01f, 0.04f), t, class_2398.field_11207, 0.9f))
					.layer(tinted(FxLayer.of(FxShape.RING).radiusFromParams(1.2f)
							.anchor(FxAnchor.GROUND).count(16f * t.count), t, class_2398.field_11204, 1f)));

	public static final FxPreset CLOUD = new FxPreset("cloud", t -> t.radius(3f).duration(100),
			t -> FxEffect.builder().radius(t.radius).duration(t.duration).interval(2)
					.layer(main(FxLayer.of(FxShape.DISC).radiusFromParams(1f).yOffset(0.2f)
							.count(3f * t.count).motion(FxMotion.DRIFT), t, class_2398.field_11204, 1.2f))
					.layer(tinted(FxLayer.of(FxShape.SPHERE).radiusFromParams(0.8f).yOffset(0.6f)
							.count(1f * t.count).motion(FxMotion.FLOAT), t, class_2398.field_11204, 1f)));

	/**
	 * Both arcs read t.angle, which this preset sets to 140 degrees instead of the FxTweaks
	 * default of 120.
	 */
	public static final FxPreset SLASH = new FxPreset("slash", t -> t.radius(2f).angle(140f),
			t -> FxEffect.builder().radius(t.radius)
					.layer(main(FxLayer.of(FxShape.ARC).radiusFromParams(1f).arc(t.angle)
							.orientation(FxOrientation.WORLD).count(18f * t.count)
							.velocity(FxVelocity.TANGENT).speed(0.02f), t, class_2398.field_11205, 1f))
					.layer(tinted(FxLayer.of(FxShape.ARC).radiusFromParams(0.85f).arc(t.angle)
							.orientation(FxOrientation.WORLD).count(10f * t.count), t, class_2398.field_11208, 0.9f)));

	/**
	 * A spread of 2π is one full turn in radians. The sound repeats every 40 ticks over the
	 * default 100 ticks.
	 */
	public static final FxPreset STORM = new FxPreset("storm",
			t -> t.radius(2.5f).height(2f).turns(3f).duration(100)
					.sound(FxSound.of(class_3417.field_14572, 1f, 1.8f).repeat(40)),
			t -> FxEffect.builder().radius(t.radius).duration(t.duration).follow()
					.layer(main(FxLayer.of(FxShape.HELIX).radiusFromParams(1f).height(t.height)
							.turns(t.turns).spread(class_3532.field_29846).jitter(0.15f)
							.count(14f * t.count).velocity(FxVelocity.TANGENT).speed(0.08f, 0.12f),
							t, class_2398.field_28013, 1f))
					.layer(tinted(FxLayer.of(FxShape.HELIX).radiusFromParams(0.5f).height(t.height * 0.5f)
							.turns(t.turns).spread(class_3532.field_29846).jitter(0.15f)
							.count(7f * t.count).velocity(FxVelocity.TANGENT).speed(0.08f, 0.12f),
							t, class_2398.field_28013, 0.9f)));

	/**
	 * MrpgFx.registerBuiltins iterates this list, so a preset is registered only if it is listed
	 * here, and in this order.
	 */
	public static List<FxPreset> all() {
		return List.of(EXPLOSION, BURST, SHOCKWAVE, AURA, SWIRL, BEAM, TRAIL, IMPACT, CAST, PILLAR, CLOUD, SLASH, STORM);
	}

	/**
	 * Uses the primary override, or the fallback if none is set. Colour applies only when t.color
	 * is set (non-negative) and either no override is given or the override has a coloured
	 * variant. For example, a colour plus an override with no variant yields the plain override,
	 * so the explicit particle wins over the colour. A fallback without a variant is still
	 * coloured, as dust at dustScale.
	 */
	private static FxLayer main(FxLayer layer, FxTweaks t, class_2394 fallback, float dustScale) {
		var base = t.particle != null ? t.particle : fallback;
		if (t.color >= 0 && (t.particle == null || ColoredParticles.variantOf(t.particle) != null)) {
			colored(layer, base, t.color, dustScale);
		} else {
			vanilla(layer, base);
		}
		return layer.spellEngineParticle(t.spellEngineParticle);
	}

	/**
	 * The particle prefers the secondary override, then the primary, then the fallback, and the
	 * colour prefers color2, then color. Colour is skipped only when an override supplied the
	 * particle and it has no coloured variant; a bare fallback with a colour becomes dust. The
	 * Spell Engine id likewise prefers the secondary one.
	 */
	private static FxLayer tinted(FxLayer layer, FxTweaks t, class_2394 fallback, float dustScale) {
		var base = t.secondaryParticle != null ? t.secondaryParticle
				: (t.particle != null ? t.particle : fallback);
		int color = t.color2 >= 0 ? t.color2 : t.color;
		boolean explicitUntintable = (t.secondaryParticle != null || t.particle != null)
				&& ColoredParticles.variantOf(base) == null;
		if (color >= 0 && !explicitUntintable) {
			colored(layer, base, color, dustScale);
		} else {
			vanilla(layer, base);
		}
		return layer.spellEngineParticle(t.secondarySpellEngineParticle != null
				? t.secondarySpellEngineParticle : t.spellEngineParticle);
	}

	/**
	 * Unlike main and tinted, core ignores t.particle and color2 and never falls back to dust. It
	 * colours only when the chosen particle has a coloured variant and otherwise plays the plain
	 * particle. Its Spell Engine id is the secondary one alone, with no fallback to the primary.
	 */
	private static FxLayer core(FxLayer layer, FxTweaks t, class_2394 fallback) {
		var base = t.secondaryParticle != null ? t.secondaryParticle : fallback;
		var variant = ColoredParticles.variantOf(base);
		if (t.color >= 0 && variant != null) {
			layer.colored(variant, t.color);
		} else {
			vanilla(layer, base);
		}
		return layer.spellEngineParticle(t.secondarySpellEngineParticle);
	}

	/**
	 * Sets the plain particle and, when ColoredParticles knows a coloured variant for it, also
	 * hands that variant to layer.recolorable.
	 */
	private static void vanilla(FxLayer layer, class_2394 base) {
		layer.particle(base);
		var variant = ColoredParticles.variantOf(base);
		if (variant != null) {
			layer.recolorable(variant);
		}
	}

	/**
	 * Prefers the particle's coloured variant. A particle without one is replaced by dust of the
	 * given colour at dustScale, so the original particle type is dropped in that case.
	 */
	private static void colored(FxLayer layer, class_2394 base, int color, float dustScale) {
		var variant = ColoredParticles.variantOf(base);
		if (variant != null) {
			layer.colored(variant, color);
		} else {
			layer.dust(color, dustScale);
		}
	}
}
