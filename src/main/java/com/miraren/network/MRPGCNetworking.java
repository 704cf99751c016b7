/*
 * Registers five server-to-client payload types with Fabric's play S2C payload registry, each by
 * its id and codec. sendToPlayer sends a payload to one player through ServerPlayNetworking. A
 * payload type has to be registered here before sendToPlayer can carry it, since Fabric encodes
 * with the codec registered for the payload's id.
 */
package com.miraren.network;

import com.miraren.compat.player_animator.api.MobAnimationPacket;
import com.miraren.compat.spell_engine.network.MobBeamPacket;
import com.miraren.compat.spell_engine.network.MobSpinPacket;
import com.miraren.fx.FxPlayPayload;
import com.miraren.fx.FxStopPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * The mod's server-to-client payloads and how they are sent.
 */
public final class MRPGCNetworking {
    private MRPGCNetworking() {
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(FxPlayPayload.ID, FxPlayPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(FxStopPayload.ID, FxStopPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(MobBeamPacket.ID, MobBeamPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(MobSpinPacket.ID, MobSpinPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(MobAnimationPacket.ID, MobAnimationPacket.CODEC);
    }

    /**
     * No type check happens here; the payload is sent as given to this single player.
     */
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        ServerPlayNetworking.send(player, payload);
    }
}
