/*
 * Registry and dispatcher for FX effects. Effects are registered by id, with the built-ins added
 * through registerBuiltins. play sends an FxPlayPayload carrying the id, the params and a handle
 * id to every player within VIEW_DISTANCE of the origin. It returns a real FxHandle only for timed
 * effects. Registration must come before play, because play rejects effects that have no id.
 * playLocal forwards to a replaceable hook that does nothing until setLocalPlayer installs one.
 */
package com.miraren.fx;

import com.miraren.MRPGCMod;
import com.miraren.client.particle.ColoredParticleType;
import com.miraren.client.particle.ColoredParticles;
import com.miraren.network.MRPGCNetworking;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

import org.jetbrains.annotations.Nullable;

public final class MrpgFx {
	public static final double VIEW_DISTANCE = 64.0;

	/**
	 * Insertion-ordered, so ids() lists effects in registration order.
	 */
	private static final Map<class_2960, FxEffect> REGISTRY = new LinkedHashMap<>();
	/**
	 * Starts at 1 so that 0 stays free to mean no handle.
	 */
	private static final AtomicInteger NEXT_HANDLE = new AtomicInteger(1);
	private static BiConsumer<FxEffect, FxParams> localPlayer = (e, p) -> {
	};

	private MrpgFx() {
	}

	public static FxEffect register(class_2960 id, FxEffect effect) {
		// The first registration of an id wins: a duplicate is logged, the stored effect is
		// returned, and the duplicate never receives assignId.
		if (REGISTRY.putIfAbsent(id, effect) != null) {
			MRPGCMod.LOGGER.warn("Duplicate MRPG FX effect id {}, keeping the first one", id);
			return REGISTRY.get(id);
		}
		effect.assignId(id);
		return effect;
	}

	public static void registerBuiltins() {
		for (FxPreset preset : FxPresets.all()) {
			register(class_2960.method_60655("miraren", "preset/" + preset.name()), preset.create());
		}
		for (ColoredParticleType type : ColoredParticles.all()) {
			// Demo counts are 1 for EXPLOSION_EMITTER, 2 for FLASH, 6 for EXPLOSION and 24 for
			// every other type.
			int count = type == ColoredParticles.EXPLOSION_EMITTER ? 1
					: type == ColoredParticles.FLASH ? 2
					: type == ColoredParticles.EXPLOSION ? 6 : 24;
			register(class_2960.method_60655("miraren", "demo/" + type.name()),
					FxEffect.builder()
							.layer(FxLayer.of(FxShape.SPHERE).radius(0.6f).count(count)
									.velocity(FxVelocity.OUTWARD).speed(0.04f, 0.12f)
									.colored(type, 0xFFFFFF))
							.build());
		}
	}

	@Nullable
	public static FxEffect get(class_2960 id) {
		return REGISTRY.get(id);
	}

	public static Collection<class_2960> ids() {
		return Collections.unmodifiableCollection(REGISTRY.keySet());
	}

	public static FxHandle play(class_3218 world, FxEffect effect, FxParams params) {
		class_2960 id = effect.id();
		if (id == null) {
			MRPGCMod.LOGGER.warn("MRPG FX effect played without being registered");
			return FxHandle.NONE;
		}
		class_243 origin = params.origin();
		// Distances are compared squared, so the limit is 64 × 64 = 4096 rather than 64.
		double maxDistance = VIEW_DISTANCE * VIEW_DISTANCE;
		List<class_3222> recipients = world.method_18766(player -> player.method_5707(origin) <= maxDistance);
		if (recipients.isEmpty()) {
			return FxHandle.NONE;
		}
		// Only timed effects take a handle id; the rest use 0, which yields FxHandle.NONE below.
		int handleId = effect.timed() ? NEXT_HANDLE.getAndIncrement() : 0;
		FxPlayPayload payload = new FxPlayPayload(id, params, handleId);
		for (class_3222 player : recipients) {
			send(player, payload);
		}
		// The handle keeps an immutable copy of the recipients.
		return handleId == 0 ? FxHandle.NONE : new FxHandle(handleId, List.copyOf(recipients));
	}

	public static void playLocal(FxEffect effect, FxParams params) {
		localPlayer.accept(effect, params);
	}

	/**
	 * Replaces the hook that playLocal calls; each call overwrites the previous hook.
	 */
	public static void setLocalPlayer(BiConsumer<FxEffect, FxParams> player) {
		localPlayer = player;
	}

	static void send(class_3222 player, class_8710 payload) {
		MRPGCNetworking.sendToPlayer(player, payload);
	}
}
