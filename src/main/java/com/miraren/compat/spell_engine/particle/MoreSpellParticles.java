package com.miraren.compat.spell_engine.particle;

import com.miraren.MRPGCMod;

import java.util.List;

import net.spell_engine.fx.SpellEngineParticles;

/**
 * The mod's Spell Engine particles, registered with Spell Engine at start.
 */
public final class MoreSpellParticles {
    public static final SpellEngineParticles.Entry FATAL_POISON = new SpellEngineParticles.Entry(MRPGCMod.id("fatal_poison"));
    public static final SpellEngineParticles.Entry SPLASH = new SpellEngineParticles.Entry(MRPGCMod.id("splash"));
    public static final SpellEngineParticles.Entry MUSIC_NOTE = new SpellEngineParticles.Entry(MRPGCMod.id("music_note"));
    public static final SpellEngineParticles.Entry STAR = new SpellEngineParticles.Entry(MRPGCMod.id("star"));

    private MoreSpellParticles() {
    }

    public static List<SpellEngineParticles.Entry> all() {
        return List.of(FATAL_POISON, SPLASH, MUSIC_NOTE, STAR);
    }

    public static void register() {
        all().forEach(SpellEngineParticles::register);
    }
}
