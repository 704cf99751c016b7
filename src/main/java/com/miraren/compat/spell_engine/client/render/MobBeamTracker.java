/*
 * Keeps a client-side map from caster entity id to the beam that caster is firing. handle fills it
 * from incoming MobBeamPacket payloads, and get reads it for each entity. A null spell id removes
 * the caster's entry. Otherwise the spell is looked up in the world's registry, and an entry is
 * stored only when that spell has a beam target. Each update carries the last stored direction
 * forward as previousDirection, so rendering can blend between two updates.
 */
package com.miraren.compat.spell_engine.client.render;

import com.miraren.compat.spell_engine.network.MobBeamPacket;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.registry.SpellRegistry;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class MobBeamTracker {
	public record ActiveBeam(
			int targetId,
			Spell.Target.Beam beam,
			float range,
			@Nullable class_243 previousDirection,
			@Nullable class_243 direction
	) {}

	/**
	 * Each caster holds at most one beam, so a new packet replaces the old entry.
	 */
	private static final Map<Integer, ActiveBeam> activeBeams = new HashMap<>();

	public static void handle(MobBeamPacket payload, @Nullable class_1937 world) {
		if (payload.spellId() == null) {
			activeBeams.remove(payload.casterId());
			return;
		}
		if (world == null) return;
		var entry = SpellRegistry.from(world).method_55841(payload.spellId()).orElse(null);
		if (entry == null) return;
		var spell = entry.comp_349();
		if (spell.target == null || spell.target.beam == null) return;

		var previous = activeBeams.get(payload.casterId());
		// On a caster's first packet, or when the stored direction is null, both directions are
		// equal, so the blend stays still.
		class_243 previousDirection = (previous != null && previous.direction() != null) ? previous.direction() : payload.direction();
		activeBeams.put(payload.casterId(), new ActiveBeam(payload.targetId(), spell.target.beam, spell.range, previousDirection, payload.direction()));
	}

	@Nullable
	public static ActiveBeam get(int entityId) {
		return activeBeams.get(entityId);
	}

	public static void clear() {
		activeBeams.clear();
	}
}
