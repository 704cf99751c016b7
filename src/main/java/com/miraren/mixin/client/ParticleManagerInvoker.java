package com.miraren.mixin.client;

import net.minecraft.class_2394;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Creates a particle through the factory the particle manager holds for its type, without adding it.
 */
@Mixin(class_702.class)
public interface ParticleManagerInvoker {
    @Invoker("createParticle")
    class_703 mrpg$createParticle(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
}
