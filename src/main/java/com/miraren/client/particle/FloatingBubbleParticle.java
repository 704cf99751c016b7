/*
 * A small floating particle with a random lifetime and size that drifts randomly sideways. It
 * re-selects its sprite every tick and stays fully opaque until the final quarter of its life,
 * then fades linearly. It uses a constant light value instead of its surroundings. Its Factory
 * passes the spawn velocity through and shares one sprite provider among all particles it creates.
 */
package com.miraren.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class FloatingBubbleParticle extends class_4003 {
    /**
     * The fraction of the lifetime spent fading; 0.25 means the fade starts at 75% of its life.
     */
    private static final float FADE_OUT = 0.25f;

    private final class_4002 spriteProvider;
    private final float baseScale;

    protected FloatingBubbleParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);

        this.spriteProvider = spriteProvider;

        this.field_3852 = velocityX;
        // A small fixed upward push is added to the spawn velocity on the vertical axis.
        this.field_3869 = velocityY + 0.004D;
        this.field_3850 = velocityZ;

        this.field_28786 = 0.94F;
        this.field_3844 = -0.015F;
        this.field_3862 = true;

        // The lifetime is 30 plus a random roll bounded by 20.
        this.field_3847 = 30 + this.field_3840.method_43048(20);

        // This gives a size of 0.1 up to nearly 0.18.
        this.baseScale = 0.1F + this.field_3840.method_43057() * 0.08F;
        this.field_17867 = this.baseScale;

        this.method_18142(spriteProvider);
    }

    @Override
    public void method_3070() {
        super.method_3070();

        // If the superclass tick set field_3843, the rest of the tick is skipped.
        if (this.field_3843) {
            return;
        }

        // Repeats the constructor's sprite selection on each tick.
        this.method_18142(this.spriteProvider);

        float progress = (float) this.field_3866 / this.field_3847;
        // Example with a lifetime of 40: age 30 gives 0.25/0.25 = 1.0 (opaque), age 35 gives 0.5,
        // and age 40 gives 0.
        this.field_3841 = class_3532.method_15363((1.0F - progress) / FADE_OUT, 0.0F, 1.0F);

        // A random walk: each tick, X and Z velocity each change by a value from −0.002 to 0.002.
        this.field_3852 += (this.field_3840.method_43057() - 0.5F) * 0.004F;
        this.field_3850 += (this.field_3840.method_43057() - 0.5F) * 0.004F;
    }

    @Override
    protected int method_3068(float tint) {
        // Returns a fixed packed light value and ignores the argument, so brightness does not
        // depend on the surroundings.
        return 0xF000F0;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // The particle parameter is ignored; only the position and velocity reach the
            // particle.
            return new FloatingBubbleParticle(world, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
