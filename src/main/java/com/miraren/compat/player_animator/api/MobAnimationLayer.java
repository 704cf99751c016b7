package com.miraren.compat.player_animator.api;

/**
 * The layer a mob animation plays on; a dodge plays over the base animation.
 */
public enum MobAnimationLayer {
    BASE,
    DODGE
}
