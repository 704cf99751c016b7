/*
 * Client start-up. It ties FX playback to the end of each client tick and to the FX play and stop
 * packets, and it records mob animation packets. It gives every colored particle type and the
 * floating bubble a factory, registers the cloud renderer and an underwater-weapon tooltip, and
 * starts the Spell Engine client only when that mod is loaded. Colored types other than the
 * explosion emitter reuse the game's simple-particle creation through the particle manager
 * invoker, wrapped by ColoredParticleFactory.
 */
package com.miraren.client;

import com.miraren.MRPGCMod;
import com.miraren.client.fx.FxClient;
import com.miraren.client.particle.ColoredExplosionEmitterParticle;
import com.miraren.client.particle.ColoredParticleFactory;
import com.miraren.client.particle.ColoredParticleType;
import com.miraren.client.particle.ColoredParticles;
import com.miraren.client.particle.FloatingBubbleParticle;
import com.miraren.client.render.CustomCloudRenderer;
import com.miraren.compat.MrpgCompat;
import com.miraren.compat.player_animator.api.MobAnimationPacket;
import com.miraren.compat.player_animator.api.MobAnimations;
import com.miraren.compat.spell_engine.client.SpellEngineClient;
import com.miraren.entity.CustomCloudEntity;
import com.miraren.fx.FxPlayPayload;
import com.miraren.fx.FxStopPayload;
import com.miraren.mixin.client.ParticleManagerInvoker;
import com.miraren.util.UnderwaterProjectiles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2400;
import net.minecraft.class_310;
import net.minecraft.class_707;

/**
 * Client entrypoint: FX playback, particle factories, renderers, tooltips and the compat receivers.
 */
@Environment(EnvType.CLIENT)
public class MRPGCClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        FxClient.init();
        ClientTickEvents.END_CLIENT_TICK.register(FxClient::tick);
        ClientPlayNetworking.registerGlobalReceiver(FxPlayPayload.ID, (payload, context) -> FxClient.handle(payload));
        ClientPlayNetworking.registerGlobalReceiver(FxStopPayload.ID, (payload, context) -> FxClient.handleStop(payload));
        ClientPlayNetworking.registerGlobalReceiver(MobAnimationPacket.ID, (payload, context) -> MobAnimations.handle(payload));

        ParticleFactoryRegistry particles = ParticleFactoryRegistry.getInstance();
        // The explosion emitter gets its own factory; every other colored type gets the
        // vanilla-backed factory wrapped in ColoredParticleFactory.
        for (ColoredParticleType type : ColoredParticles.all()) {
            if (type == ColoredParticles.EXPLOSION_EMITTER) {
                particles.register(type, new ColoredExplosionEmitterParticle.Factory());
            } else {
                particles.register(type, new ColoredParticleFactory(vanillaFactory()));
            }
        }
        particles.register(MRPGCMod.FLOATING_BUBBLE, FloatingBubbleParticle.Factory::new);

        EntityRendererRegistry.register(CustomCloudEntity.TYPE, CustomCloudRenderer::new);
        // Adds the underwater-shooting line only to stacks UnderwaterProjectiles treats as
        // weapons; other tooltips are left as they are.
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            if (UnderwaterProjectiles.isWeapon(stack)) lines.add(UnderwaterProjectiles.tooltip());
        });

        // SpellEngineClient is referenced only behind this check, so its Spell Engine classes are
        // loaded only when the mod is present.
        if (MrpgCompat.SPELL_ENGINE) {
            SpellEngineClient.init();
        }
    }

    /** The vanilla factory of a simple type, reached through the particle manager that holds it. */
    private static class_707<class_2400> vanillaFactory() {
        // The returned factory ignores its world argument and fetches the particle manager from
        // the client singleton on every call, so it can only run once the client exists. It passes
        // the parameters, position and velocity to the manager's particle creation through the
        // mixin invoker.
        return (parameters, world, x, y, z, velocityX, velocityY, velocityZ) -> ((ParticleManagerInvoker) class_310.method_1551().field_1713)
                .mrpg$createParticle(parameters, x, y, z, velocityX, velocityY, velocityZ);
    }
}
