/*
 * Adds a rotation at the end of class_922's setupTransforms, on top of the transforms already
 * applied for the entity being drawn. The angle comes from MobSpinTracker for that entity and the
 * partial tick. An angle of zero leaves the matrix stack unchanged.
 */
package com.miraren.mixin.client;

import com.miraren.compat.spell_engine.client.render.MobSpinTracker;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_7833;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Turns a mob spun by a {@link com.miraren.compat.spell_engine.network.MobSpinPacket} about its vertical axis.
 */
@Mixin(class_922.class)
public class LivingEntityRendererMixin {
    @Inject(method = "setupTransforms", at = @At("TAIL"))
    private void mrpg$spin(class_1309 entity, class_4587 matrices, float animationProgress, float bodyYaw,
                           float tickDelta, float scale, CallbackInfo ci) {
        float degrees = MobSpinTracker.degrees(entity, tickDelta);
        if (degrees != 0) {
            matrices.method_22907(class_7833.field_40716.rotationDegrees(degrees));
        }
    }
}
