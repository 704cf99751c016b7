/*
 * Registers at client start the factories for the four MoreSpellParticles entries and the particle
 * spawners for the fatal poison and soaked effects. It also registers receivers that hand mob beam
 * and spin packets, with the current client world, to their trackers. Beams are drawn at the end
 * of each world render, and the beam renderer is notified when the client disconnects.
 */
package com.miraren.compat.spell_engine.client;

import com.miraren.compat.spell_engine.client.effect.PoisonParticles;
import com.miraren.compat.spell_engine.client.effect.SoakedParticles;
import com.miraren.compat.spell_engine.client.particle.MusicNoteParticle;
import com.miraren.compat.spell_engine.client.particle.StarParticle;
import com.miraren.compat.spell_engine.client.render.MobBeamTracker;
import com.miraren.compat.spell_engine.client.render.MobBeamWorldRenderer;
import com.miraren.compat.spell_engine.client.render.MobSpinTracker;
import com.miraren.compat.spell_engine.network.MobBeamPacket;
import com.miraren.compat.spell_engine.network.MobSpinPacket;
import com.miraren.compat.spell_engine.particle.MoreSpellParticles;
import com.miraren.effect.MRPGCEffects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.spell_engine.api.effect.CustomParticleStatusEffect;
import net.spell_engine.client.particle.SpellParticle;

/**
 * Client side of the Spell Engine compat, kept apart so the client entrypoint loads without Spell Engine:
 * the mod's particles, the effects' particle spawners, and the mob beam and spin receivers.
 */
@Environment(EnvType.CLIENT)
public final class SpellEngineClient {
    private SpellEngineClient() {
    }

    public static void init() {
        ParticleFactoryRegistry particles = ParticleFactoryRegistry.getInstance();
        // Fatal poison and splash use Spell Engine's generic particle factory, while the music
        // note and star use their own factories; each factory is bound to the entry whose type it
        // is registered under.
        particles.register(MoreSpellParticles.FATAL_POISON.type(), sprites -> new SpellParticle.Factory(sprites, MoreSpellParticles.FATAL_POISON));
        particles.register(MoreSpellParticles.SPLASH.type(), sprites -> new SpellParticle.Factory(sprites, MoreSpellParticles.SPLASH));
        particles.register(MoreSpellParticles.MUSIC_NOTE.type(), sprites -> new MusicNoteParticle.Factory(sprites, MoreSpellParticles.MUSIC_NOTE));
        particles.register(MoreSpellParticles.STAR.type(), sprites -> new StarParticle.Factory(sprites, MoreSpellParticles.STAR));
        // Uses the same effect instances that MRPGCEffects registered, so the spawners attach to
        // the effects the game actually applies.
        CustomParticleStatusEffect.register(MRPGCEffects.FATAL_POISON.effect, new PoisonParticles(10));
        CustomParticleStatusEffect.register(MRPGCEffects.SOAKED.effect, new SoakedParticles());
        // The world is read from the client each time a packet is handled, not captured at
        // registration, so the tracker gets whatever world is loaded at that moment.
        ClientPlayNetworking.registerGlobalReceiver(MobBeamPacket.ID, (payload, context) -> MobBeamTracker.handle(payload, context.client().field_1687));
        ClientPlayNetworking.registerGlobalReceiver(MobSpinPacket.ID, (payload, context) -> MobSpinTracker.handle(payload, context.client().field_1687));
        // Passes the frame's partial tick so beams can be placed between game ticks, with the
        // render's matrix stack and camera.
        WorldRenderEvents.LAST.register(context -> MobBeamWorldRenderer.render(context.matrixStack(), context.camera(), context.tickCounter().method_60637(true)));
        // Notifies the beam renderer whenever the client leaves a server.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> MobBeamWorldRenderer.onDisconnect());
    }
}
