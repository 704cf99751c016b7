package com.miraren.fx;

/** How a layer's particles move. */
public enum FxMotion {
    /** Use the particle's own motion. */
    DEFAULT,
    /** Completely static. */
    STATIC,
    /** Floating motion. */
    FLOAT,
    /** Rising motion. */
    ASCEND,
    /** Drifting motion. */
    DRIFT,
    /** Bursting outward motion. */
    BURST
}
