/*
 * A status effect that counts the entity's other active effect instances whose effect gives false
 * for method_5573. When that count exceeds the current amplifier, it reapplies WITHERS_CURSE with
 * the count as amplifier and the current duration plus 40. method_5552 returns true, so this check
 * is not gated.
 */
package com.miraren.effect;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class WithersCurseEffect extends class_1291 {

    protected WithersCurseEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5572(class_1309 livingEntity, int amplifier) {

        List<class_1293> list = livingEntity.method_6026().stream().toList();
        int amount_negative = 0;

        if(!list.isEmpty())
        {
            for (class_1293 statusEffectInstance : list) {
                // The curse's own entry is skipped, so it never counts toward its own amplifier.
                if (!statusEffectInstance.method_5579().equals(MRPGCEffects.WITHERS_CURSE.entry))
                {
                    if (!statusEffectInstance.method_5579().comp_349().method_5573())
                    {
                        amount_negative++;
                    }
                }
            }
            // Example: amplifier 1 with three counted effects reapplies at amplifier 3 and 40 more
            // ticks; amplifier 3 with three counted does nothing, so the amplifier is never
            // lowered here.
            if (amplifier  < amount_negative)
            {
                livingEntity.method_6092(new class_1293(MRPGCEffects.WITHERS_CURSE.entry, livingEntity.method_6112(MRPGCEffects.WITHERS_CURSE.entry).method_5584()+40, amount_negative, false, false, true));
            }
        }
        return true;
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
