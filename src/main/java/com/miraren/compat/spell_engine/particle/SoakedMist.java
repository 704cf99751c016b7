package com.miraren.compat.spell_engine.particle;

import net.minecraft.class_2394;

/**
 * The mist a soaked entity gives off when it dries in fire or lava: the splash particle.
 */
public final class SoakedMist {
    private SoakedMist() {
    }

    public static class_2394 type() {
        return MoreSpellParticles.SPLASH.type();
    }
}
