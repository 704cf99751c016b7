package com.miraren.fx;

/** What forward axis a layer's orientable shapes align to. */
public enum FxOrientation {
    /** Align to the world / the supplied {@linkplain com.miraren.fx.FxParams#direction() direction}. */
    WORLD,
    /** Align to the anchored entity's view. */
    LOOK,
    /** Align to a fixed axis. */
    AXIS
}
