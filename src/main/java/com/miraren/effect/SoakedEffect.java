/*
 * A status effect that runs handleUpdate on every call. If method_5809 holds, handleUpdate spawns
 * steam, plays class_3417.field_15102, calls method_5646 and removes SOAKED. If method_5771 holds,
 * it does the same without method_5646. The two checks are independent, so both can run in one
 * call.
 */
package com.miraren.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_4081;

public class SoakedEffect extends class_1291 {
    public SoakedEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    /**
     * Static and given the particle as a parameter; method_5572 passes class_2398.field_11204. It
     * always returns true.
     */
    public static boolean handleUpdate(class_1309 pLivingEntity, class_2394 mist) {
        class_1937 world = pLivingEntity.method_5770();
        if (pLivingEntity.method_5809()) {
            spawnSteam(world, pLivingEntity, mist);
            pLivingEntity.method_5783(class_3417.field_15102, 2.0F, 1.0F);
            pLivingEntity.method_5646();
            pLivingEntity.method_6016(MRPGCEffects.SOAKED.entry);

        }

        // Not an else branch, so when both conditions hold, steam and sound happen twice and
        // method_6016 is called twice.
        if (pLivingEntity.method_5771()) {
            spawnSteam(world, pLivingEntity, mist);
            pLivingEntity.method_5783(class_3417.field_15102, 2.0F, 1.0F);
            pLivingEntity.method_6016(MRPGCEffects.SOAKED.entry);
        }
        return true;
    }

    private static void spawnSteam(class_1937 world, class_1309 entity, class_2394 mist) {
        double x = entity.method_23317(), y = entity.method_23318(), z = entity.method_23321();
        // field_9236 selects the branch. One branch adds one particle of each kind through
        // method_8406. The other sends them through method_14199 only if the world is a
        // class_3218, so any other world type spawns nothing.
        if (world.field_9236) {
            world.method_8406(mist, x, y, z, 2.0D, 2.0D, 2.0D);
            world.method_8406(class_2398.field_11237, x, y, z, 2.0D, 2.0D, 2.0D);
        } else {
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(mist, x, y, z, 4, 2.0D, 2.0D, 2.0D, 2.0D);
                serverWorld.method_14199(class_2398.field_11237, x, y, z, 4, 2.0D, 2.0D, 2.0D, 2.0D);
            }
        }
    }

    @Override
    public boolean method_5572(class_1309 pLivingEntity, int pAmplifier) {
        return handleUpdate(pLivingEntity, class_2398.field_11204);
    }

    public boolean method_5552(int duration, int amplifier) {
        // Returning true on every call means the checks in handleUpdate run with no interval
        // gating.
        return true;
    }
}
