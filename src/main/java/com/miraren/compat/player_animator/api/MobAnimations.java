package com.miraren.compat.player_animator.api;

import com.miraren.fx.MrpgFx;
import com.miraren.network.MRPGCNetworking;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * Plays animations on mobs: the server sends them to the players that see the mob, and the client
 * keeps the animation each entity plays per layer.
 */
public final class MobAnimations {
    private static final Map<Integer, Map<MobAnimationLayer, class_2960>> PLAYING = new HashMap<>();

    private MobAnimations() {
    }

    public static void play(class_1309 entity, class_2960 animation, MobAnimationOptions options) {
        if (!(entity.method_37908() instanceof class_3218 world)) return;
        MobAnimationPacket packet = new MobAnimationPacket(entity.method_5628(), animation, options.layer());
        double maxDistance = MrpgFx.VIEW_DISTANCE * MrpgFx.VIEW_DISTANCE;
        for (var player : world.method_18766(player -> player.method_5707(entity.method_19538()) <= maxDistance)) {
            MRPGCNetworking.sendToPlayer(player, packet);
        }
    }

    /** Client side: records an animation received for an entity. */
    public static void handle(MobAnimationPacket packet) {
        PLAYING.computeIfAbsent(packet.entityId(), id -> new HashMap<>()).put(packet.layer(), packet.animation());
    }

    /** Client side: the animation an entity last played on a layer. */
    @Nullable
    public static class_2960 playing(int entityId, MobAnimationLayer layer) {
        return PLAYING.getOrDefault(entityId, Map.of()).get(layer);
    }
}
