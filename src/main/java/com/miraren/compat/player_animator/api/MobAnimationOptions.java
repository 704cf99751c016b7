/*
 * Immutable options for a mob animation: DEFAULT plays on the base layer, and withLayer returns a
 * new instance instead of changing this one.
 */
package com.miraren.compat.player_animator.api;

/**
 * How a mob animation plays.
 */
public record MobAnimationOptions(MobAnimationLayer layer) {
    public static final MobAnimationOptions DEFAULT = new MobAnimationOptions(MobAnimationLayer.BASE);

    public MobAnimationOptions withLayer(MobAnimationLayer layer) {
        return new MobAnimationOptions(layer);
    }
}
