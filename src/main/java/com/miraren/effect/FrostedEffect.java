/*
 * Status effect checked every tick. When applied, it removes itself from freeze-immune entity
 * types, or it turns into a 100-tick frozen-solid effect when its amplifier equals the configured
 * conversion level. While active, it drops as soon as the entity is on fire or in lava.
 */
package com.miraren.effect;

import com.miraren.MRPGCMod;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_3483;
import net.minecraft.class_4081;

public class FrostedEffect extends class_1291 {
    public FrostedEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_52520(class_1309 livingEntity, int amplifier) {
        super.method_52520(livingEntity, amplifier);

        var type = livingEntity.method_5864();
        if (type.method_20210(class_3483.field_29825)) {
            livingEntity.method_6016(MRPGCEffects.FROSTED.entry);
        }
        // Freezes solid if the amplifier matches the configured conversion level
        else if (!livingEntity.method_6059(MRPGCEffects.FROZEN_SOLID.entry)) {
            if (amplifier == MRPGCMod.tweaksConfig.value.effect_frosted_amplifier_frozen_solid_conversion) {
                // Frozen solid replaces frosted at amplifier 0, with no ambient flag and no
                // particles but with an icon shown. For example, with a conversion level of 3,
                // applying frosted at amplifier 3 converts it, while amplifier 2 stays frosted.
                livingEntity.method_6092(
                        new class_1293(MRPGCEffects.FROZEN_SOLID.entry, 100, 0, false, false, true));
                livingEntity.method_6016(MRPGCEffects.FROSTED.entry);
            }
        } else {
            // An entity that is already frozen solid cannot also be frosted.
            livingEntity.method_6016(MRPGCEffects.FROSTED.entry);
        }
    }

    @Override
    public boolean method_5572(class_1309 livingEntity, int pAmplifier) {
        if (livingEntity.method_5809() || livingEntity.method_5771()) {
            return livingEntity.method_6016(MRPGCEffects.FROSTED.entry);
        }
        super.method_5572(livingEntity, pAmplifier);
        return true;
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
