package com.miraren.mixin;

import com.miraren.worldgen.processor.EntityNbtProcessor;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks {@link EntityNbtProcessor}: entity NBT stored in structure templates is
 * processed when {@code getEntity} reads it. The {@code place} hooks keep the
 * current placement data on a thread local for the duration of placement.
 */
@Mixin(class_3499.class)
public class StructureTemplateMixin {

    @Inject(method = "place", at = @At("HEAD"))
    private void mrpg$beginPlace(class_5425 world, class_2338 pos, class_2338 pivot,
                                 class_3492 data, class_5819 random, int flags,
                                 CallbackInfoReturnable<Boolean> cir) {
        // getEntity does not receive the placement data, so it is parked on this thread for the
        // duration of place.
        EntityNbtProcessor.PLACING.set(data);
    }

    @Inject(method = "place", at = @At("RETURN"))
    private void mrpg$endPlace(class_5425 world, class_2338 pos, class_2338 pivot,
                               class_3492 data, class_5819 random, int flags,
                               CallbackInfoReturnable<Boolean> cir) {
        // Cleared on return so that later getEntity calls on this thread outside placement see no
        // leftover data.
        EntityNbtProcessor.PLACING.remove();
    }

    @Inject(method = "getEntity", at = @At("HEAD"))
    private static void mrpg$processEntity(class_5425 world, class_2487 nbt,
                                           CallbackInfoReturnable<Optional<class_1297>> cir) {
        // Runs at HEAD, before the entity is built from nbt.
        EntityNbtProcessor.apply(world, nbt);
    }
}
