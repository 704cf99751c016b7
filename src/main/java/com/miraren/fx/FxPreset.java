package com.miraren.fx;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A named, reusable effect preset: defaults plus a runtime {@link #tweak(Consumer)} hook that builds
 * the effect from a recipe.
 */
public final class FxPreset {
    private final String name;
    private final Consumer<FxTweaks> defaults;
    private final Function<FxTweaks, FxEffect.Builder> recipe;

    public FxPreset(String name, Consumer<FxTweaks> defaults, Function<FxTweaks, FxEffect.Builder> recipe) {
        this.name = name;
        this.defaults = defaults;
        this.recipe = recipe;
    }

    /** This preset's name. */
    public String name() {
        return name;
    }

    /** The effect with {@code tweaks} applied over the defaults. Each call rebuilds; cache the result to reuse. */
    public FxEffect tweak(Consumer<FxTweaks> tweaks) {
        FxTweaks t = new FxTweaks();
        // Defaults run first, so the caller's tweaks override them.
        defaults.accept(t);
        tweaks.accept(t);
        FxEffect.Builder b = recipe.apply(t);
        // The tweak sound is added after the recipe's own sounds. silent suppresses only this
        // sound, not extraSounds.
        if (!t.silent && t.sound != null) b.sound(t.sound);
        t.extraSounds.forEach(b::sound);
        return b.build();
    }

    /** The effect with its unmodified defaults (no tweaks). Each call rebuilds. */
    public FxEffect create() {
        // An empty tweak, so the result is the defaults alone.
        return tweak(t -> { });
    }
}
