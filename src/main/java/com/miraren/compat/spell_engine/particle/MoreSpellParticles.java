/*
 * Defines four Spell Engine particle entries, each named and textured under the mod's namespace.
 * It registers their particle types in the game's particle registry when the Spell Engine compat
 * starts. The client side binds a factory to each of the same entries.
 */
package com.miraren.compat.spell_engine.particle;

import com.miraren.MRPGCMod;

import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

import net.spell_engine.fx.SpellEngineParticles;

/**
 * The mod's Spell Engine particles, registered at start.
 */
public final class MoreSpellParticles {
    public static final SpellEngineParticles.Entry FATAL_POISON = entry("fatal_poison", 8);
    public static final SpellEngineParticles.Entry SPLASH = entry("splash", 4);
    public static final SpellEngineParticles.Entry MUSIC_NOTE = entry("music_note", 1);
    public static final SpellEngineParticles.Entry STAR = entry("star", 1);

    private MoreSpellParticles() {
    }

    /**
     * Uses one identifier for both the registry name and the texture; frames goes to the texture,
     * for example 8 for fatal_poison and 1 for star.
     */
    private static SpellEngineParticles.Entry entry(String name, int frames) {
        var id = MRPGCMod.id(name);
        return new SpellEngineParticles.Entry(id, new SpellEngineParticles.Texture(id, frames));
    }

    /**
     * Returns a new immutable list in declaration order on each call; register iterates it, so an
     * entry left out here is never registered.
     */
    public static List<SpellEngineParticles.Entry> all() {
        return List.of(FATAL_POISON, SPLASH, MUSIC_NOTE, STAR);
    }

    public static void register() {
        all().forEach(entry -> class_2378.method_10230(class_7923.field_41180, entry.id(), entry.type()));
    }
}
