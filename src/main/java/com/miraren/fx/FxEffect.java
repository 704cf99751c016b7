package com.miraren.fx;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

import org.jetbrains.annotations.Nullable;

/**
 * An immutable recipe for a particle effect.
 * <p>An effect is a flat list of {@link FxLayer layers}, each emitting one shape of particles. Effects do
 * not know where they play: that comes from the {@link FxParams origin / direction / target} they are
 * played with. Effects can also reference child effects (scheduled in ticks) and play sounds. They can
 * carry a {@link class_2960} id. A {@linkplain #timed() timed} effect runs continuously for its duration instead.
 */
public final class FxEffect {
    /** A child effect to play after {@code delayTicks}. */
    public record Child(FxEffect effect, int delayTicks) { }

    /** This effect's id; {@code null} until one is assigned. */
    @Nullable private class_2960 id;

    private final List<FxLayer> layers;
    private final List<FxSound> sounds;
    private final List<Child> children;
    private final float defaultRadius;
    private final float defaultLength;
    private final int durationTicks;
    private final int intervalTicks;
    private final boolean follow;
    private final int maxParticles;

    private FxEffect(Builder b) {
        // Snapshots the builder's lists, so later builder calls never change an effect already
        // built. List.copyOf rejects null elements, so a null layer, sound or child fails here.
        this.layers = List.copyOf(b.layers);
        this.sounds = List.copyOf(b.sounds);
        this.children = List.copyOf(b.children);
        this.defaultRadius = b.defaultRadius;
        this.defaultLength = b.defaultLength;
        this.durationTicks = b.durationTicks;
        // Clamped here rather than in the builder, so interval(0) or a negative interval still
        // gives one burst every tick.
        this.intervalTicks = Math.max(1, b.intervalTicks);
        this.follow = b.follow;
        this.maxParticles = b.maxParticles;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Assigns the id this effect is known by. */
    void assignId(class_2960 id) { this.id = id; }

    /** The assigned id, or {@code null} if none was assigned. */
    @Nullable public class_2960 id() { return id; }

    public List<FxLayer> layers() { return layers; }

    public List<FxSound> sounds() { return sounds; }

    public List<Child> children() { return children; }

    public float defaultRadius() { return defaultRadius; }

    public float defaultLength() { return defaultLength; }

    public int durationTicks() { return durationTicks; }

    public int intervalTicks() { return intervalTicks; }

    public boolean follow() { return follow; }

    public int maxParticles() { return maxParticles; }

    /** {@code true} for a continuous effect; {@code false} for a one-shot. */
    public boolean timed() { return durationTicks > 0; }

    /** Builder for {@link FxEffect}. */
    public static final class Builder {
        private final List<FxLayer> layers = new ArrayList<>();
        private final List<FxSound> sounds = new ArrayList<>();
        private final List<Child> children = new ArrayList<>();
        private float defaultRadius = 1f, defaultLength = 1f;
        /**
         * A duration of 0 makes the effect a one-shot, because timed() tests durationTicks > 0.
         */
        private int durationTicks = 0, intervalTicks = 1, maxParticles = 256;
        private boolean follow = false;

        private Builder() { }

        public Builder layer(FxLayer layer) {
            layers.add(layer);
            return this;
        }

        public Builder sound(FxSound sound) {
            sounds.add(sound);
            return this;
        }

        public Builder sound(class_3414 sound, float volume, float pitch) {
            return sound(FxSound.of(sound, volume, pitch));
        }

        /** Play another effect after {@code delayTicks}. */
        public Builder child(FxEffect child, int delayTicks) {
            // The delay is stored as given and is not range-checked.
            children.add(new Child(child, delayTicks));
            return this;
        }

        /** Default radius of the effect. */
        public Builder radius(float r) {
            this.defaultRadius = r;
            return this;
        }

        /** Default length of the effect. */
        public Builder length(float l) {
            this.defaultLength = l;
            return this;
        }

        /** Make this a timed, continuous effect lasting this many ticks. */
        public Builder duration(int ticks) {
            // Any value of 0 or below leaves the effect a one-shot.
            this.durationTicks = ticks;
            return this;
        }

        /** For timed effects: play a burst every this many ticks (default 1, never below 1). */
        public Builder interval(int ticks) {
            this.intervalTicks = ticks;
            return this;
        }

        /** The timed effect's center follows its anchor. */
        public Builder follow() {
            this.follow = true;
            return this;
        }

        public Builder maxParticles(int max) {
            this.maxParticles = max;
            return this;
        }

        /**
         * Each call copies the builder's current lists, so one builder can produce several
         * independent effects.
         */
        public FxEffect build() {
            return new FxEffect(this);
        }
    }
}
