/*
 * Status effect checked every tick. It removes itself from freeze-immune entity types when
 * applied, and from any entity that is on fire or in lava. Two public static helpers hold that
 * logic, and the overrides only delegate to them.
 */
package com.miraren.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3483;
import net.minecraft.class_4081;

public class FrozenSolidEffect extends class_1291 {

    public FrozenSolidEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    public static void handleApplied(class_1309 livingEntity) {
        var type = livingEntity.method_5864();
        if (type.method_20210(class_3483.field_29825)) {
            livingEntity.method_6016(MRPGCEffects.FROZEN_SOLID.entry);
        }
    }

    public static boolean handleUpdate(class_1309 livingEntity) {
        if (livingEntity.method_5809() || livingEntity.method_5771()) {
            // Returns whatever the removal reports; otherwise true keeps the effect running.
            return livingEntity.method_6016(MRPGCEffects.FROZEN_SOLID.entry);
        }
        return true;
    }

    @Override
    public void method_52520(class_1309 livingEntity, int amplifier) {
        super.method_52520(livingEntity, amplifier);

        handleApplied(livingEntity);
    }

    @Override
    public boolean method_5572(class_1309 livingEntity, int pAmplifier) {
        return handleUpdate(livingEntity);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
