package com.miraren.effect;

import com.miraren.damage.BleedingDamageSource;
import com.miraren.util.tags.MRPGCEntityTags;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

@Deprecated
public class BleedingEffect extends class_1291 {

    protected BleedingEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Cures bleeding for bleeding immune entities.
        var type = entity.method_5864();
        if (type.method_20210(MRPGCEntityTags.BLEEDING_IMMUNE)) {
            entity.method_6016(MRPGCEffects.BLEEDING.entry);
            return false;
        }

        // Also calculates damage amount based on entity health. The lower their health, the more damage it inflicts.
        float bleedingTickDamage = 1 + (float) amplifier;

        // At 75% health, it adds an additional 1% of the entity's max health as an extra damage source.
        float currentHealthPercentage = entity.method_6032() / entity.method_6063();
        // The thresholds stack. At 20 max health and 4 health, amplifier 0 deals 1 + 0.2 + 0.5 +
        // 1.0 = 2.7. A max health of 0 gives NaN, so no bonus applies.
        if (currentHealthPercentage <= 0.75f) {
            bleedingTickDamage += entity.method_6063() * 0.01f;
        }

        // At 50% health, another 2.5% of the entity's max health.
        if (currentHealthPercentage <= 0.5f) {
            bleedingTickDamage += entity.method_6063() * 0.025f;
        }

        // At 25% health, another 5% of the entity's max health.
        if (currentHealthPercentage <= 0.25f) {
            bleedingTickDamage += entity.method_6063() * 0.05f;
        }

        entity.field_6008 = 0;
        // Uses the miraren:bleeding damage type if the registry has it, and the built-in source
        // otherwise.
        var bleedingType = entity.method_37908().method_30349().method_33310(class_7924.field_42534).<class_6880<class_8110>>flatMap(
                (reg) -> reg.method_55841(class_2960.method_60655("miraren", "bleeding"))).orElseGet(
                () -> entity.method_48923().method_48825().method_48793());
        entity.method_5643(new BleedingDamageSource(bleedingType),
                bleedingTickDamage);
        return true;
    }

    /**
     * Amplifier 0 gives 40 ticks. Amplifiers 1 to 31 all end at 20, so the modulus never divides
     * by zero.
     */
    public boolean method_5552(int duration, int amplifier) {
        // Higher amplifiers tick faster, but never more often than every 20 ticks.
        int interval = 40 >> amplifier;
        if (interval < 20) {
            interval = 20;
        }

        return duration % interval == 0;
    }
}
