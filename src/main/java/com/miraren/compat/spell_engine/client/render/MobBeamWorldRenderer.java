/*
 * Draws the beams recorded in MobBeamTracker from each living entity toward its living target, if
 * that target is still alive. render offsets the matrix stack by the camera position, passes each
 * match to renderMobBeam, and flushes the buffered consumers only when a beam was drawn.
 * renderMobBeam picks a direction and casts it out to the spell range. It cuts the beam at the
 * first block hit, then rotates the stack onto that direction and hands the geometry to
 * BeamRenderer.
 */
package com.miraren.compat.spell_engine.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_7833;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.client.compatibility.ShaderCompatibility;
import net.spell_engine.client.render.BeamRenderer;
import net.spell_engine.client.util.Color;

@Environment(EnvType.CLIENT)
public class MobBeamWorldRenderer {
	public static void render(class_4587 matrices, class_4184 camera, float delta) {
		class_310 client = class_310.method_1551();
		class_638 world = client.field_1687;
		if (world == null) return;

		class_4597.class_4598 consumers = client.method_22940().method_23000();
		long time = world.method_8510();
		class_243 camPos = camera.method_19326();

		matrices.method_22903();
		// Shifting by the negative camera position puts the later translation to the beam start
		// into camera-relative space; the push before and pop after keep this from reaching other
		// rendering.
		matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

		boolean rendered = false;

		for (class_1297 entity : world.method_18112()) {
			if (!(entity instanceof class_1309 caster)) continue;

			MobBeamTracker.ActiveBeam activeBeam = MobBeamTracker.get(entity.method_5628());
			if (activeBeam == null) continue;

			class_1297 target = world.method_8469(activeBeam.targetId());
			if (!(target instanceof class_1309 livingTarget)) continue;
			if (!livingTarget.method_5805()) continue;

			renderMobBeam(matrices, consumers, caster, livingTarget, activeBeam, time, delta);
			rendered = true;
		}

		if (rendered) {
			// Flushing draws the buffered beam geometry now; it is skipped when no beam was added.
			consumers.method_22993();
		}

		matrices.method_22909();
	}

	public static void onDisconnect() {
		MobBeamTracker.clear();
		// Clearing both trackers keeps entity ids stored during one session from matching entities
		// in the next.
		MobSpinTracker.clear();
	}

	private static void renderMobBeam(class_4587 matrices, class_4597 consumers, class_1309 caster, class_1309 target, MobBeamTracker.ActiveBeam activeBeam, long time, float delta) {
		Spell.Target.Beam beam = activeBeam.beam();
		float spellRange = activeBeam.range();

		// The caster position is interpolated between the last tick and the current one by the
		// partial tick delta, so the beam start moves smoothly; the next line raises it to 0.9 of
		// the eye height.
		class_243 casterPos = new class_243(
				caster.field_6014 + (caster.method_23317() - caster.field_6014) * delta,
				caster.field_6036 + (caster.method_23318() - caster.field_6036) * delta,
				caster.field_5969 + (caster.method_23321() - caster.field_5969) * delta
		);
		class_243 from = casterPos.method_1031(0, caster.method_5751() * 0.9, 0);
		class_243 targetEye = target.method_33571();

		class_243 beamVector;
		// When the packet gave directions, the previous one is blended toward the current one by
		// delta; otherwise the beam aims straight at the target's eye.
		if (activeBeam.direction() != null && activeBeam.previousDirection() != null) {
			beamVector = activeBeam.previousDirection().method_35590(activeBeam.direction(), delta);
		} else {
			beamVector = targetEye.method_1020(from);
		}
		float length = (float) beamVector.method_1033();
		// A near-zero vector gives no usable direction, so nothing is drawn.
		if (length < 0.01f) return;
		beamVector = beamVector.method_1029();

		// A range of zero or less falls back to 32; for example, range 0 aiming along +z from
		// (0,1,0) ends at (0,1,32).
		float effectiveRange = spellRange > 0 ? spellRange : 32f;
		class_243 extendedEnd = from.method_1019(beamVector.method_1021(effectiveRange));

		// Shorten the beam to the first block it hits
		class_638 world = class_310.method_1551().field_1687;
		if (world != null) {
			class_243 to = extendedEnd;
			class_3965 blockHit = world.method_17742(new class_3959(
					from,
					to,
					class_3959.class_3960.field_17558,
					class_3959.class_242.field_1348,
					caster
			));
			extendedEnd = blockHit.method_17783() == class_239.class_240.field_1333 ? to : blockHit.method_17784();
		}

		// The direction and length are recomputed from the clipped end, so the drawn length is the
		// distance to the block hit, or the full range on a miss.
		beamVector = extendedEnd.method_1020(from).method_1029();
		length = (float) extendedEnd.method_1022(from);

		float rotY = (float) Math.atan2(beamVector.field_1350, beamVector.field_1352);
		// This is the angle from straight up: acos of the unit y component gives 0 for up and π
		// for down.
		float rotX = (float) Math.acos(beamVector.field_1351);
		// The time wraps every 40 ticks, so the spin angle absoluteTime*2.25-45 sweeps from -45 to
		// just under 45 degrees; tick 39 with delta 0.5 gives 43.875.
		float absoluteTime = Math.floorMod(time, 40) + delta;

		class_2960 texture = class_2960.method_60654(beam.texture_id);
		Color.IntFormat outerColor = Color.IntFormat.fromLongRGBA(beam.color_rgba);
		Color.IntFormat innerColor = Color.IntFormat.fromLongRGBA(beam.inner_color_rgba);

		BeamRenderer.LayerSet renderLayers;
		// The vanilla render system gets the plain layer set; otherwise the beam's own luminance
		// is used only when a shader pack is active, and LOW is used in all other cases.
		if (ShaderCompatibility.isVanillaRenderSystem()) {
			renderLayers = BeamRenderer.vanilla(texture);
		} else {
			Spell.Target.Beam.Luminance luminance = ShaderCompatibility.isShaderPackInUse() ? beam.luminance : Spell.Target.Beam.Luminance.LOW;
			renderLayers = BeamRenderer.layerSetFor(texture, luminance);
		}

		matrices.method_22903();
		matrices.method_22904(from.field_1352, from.field_1351, from.field_1350);
		// The order matters: heading first, then tilt from vertical, then spin about the beam axis.
		matrices.method_22907(class_7833.field_40716.rotationDegrees((class_3532.field_29845 - rotY) * class_3532.field_29848));
		matrices.method_22907(class_7833.field_40714.rotationDegrees(rotX * class_3532.field_29848));
		matrices.method_22907(class_7833.field_40716.rotationDegrees(absoluteTime * 2.25f - 45.0f));
		// The beam is drawn along the rotated local axis from 0 to length, using the spell's
		// width, flow and colors.
		BeamRenderer.renderBeam(matrices, consumers, time, delta, beam.flow, true, innerColor, outerColor, renderLayers, 0.0f, length, beam.width);
		matrices.method_22909();
	}
}
