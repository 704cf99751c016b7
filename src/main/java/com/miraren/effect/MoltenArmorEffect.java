/*
 * A status effect that, on the side where method_8608 of the entity's method_37908 is false,
 * passes a MoltenDamageSource to method_5643 with damage_fullarmor when all four checked
 * class_1304 slots pass method_6084, or with damage_onearmor_piece when only some do. It then
 * removes itself with method_6016 when method_5816 holds or no slot passes. method_5552 sets how
 * often this runs.
 */
package com.miraren.effect;

import com.miraren.damage.MoltenDamageSource;

import net.minecraft.class_1291;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class MoltenArmorEffect extends class_1291 {
    public MoltenArmorEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    public float damage_onearmor_piece = 0.5F;
    /**
     * Used only when all four slots pass, so it is the highest amount this effect applies per
     * call.
     */
    public float damage_fullarmor = 1.5F;

    @Override
    public boolean method_5572(class_1309 pLivingEntity, int pAmplifier) {
        if (!pLivingEntity.method_37908().method_8608()) {
            // The else-if chain below applies damage_onearmor_piece once, not once per slot: two
            // of four slots passing still gives 0.5, and three gives 0.5, not 1.5.
            if (pLivingEntity.method_6084(class_1304.field_6174) & pLivingEntity.method_6084(class_1304.field_6169)
                    & pLivingEntity.method_6084(class_1304.field_6166) & pLivingEntity.method_6084(class_1304.field_6172))
            {
                pLivingEntity.method_5643(new MoltenDamageSource(pLivingEntity.method_48923().method_48817().method_48793()), damage_fullarmor);
            } else if (pLivingEntity.method_6084(class_1304.field_6174))
            {
                pLivingEntity.method_5643(new MoltenDamageSource(pLivingEntity.method_48923().method_48817().method_48793()), damage_onearmor_piece);
            } else if (pLivingEntity.method_6084(class_1304.field_6169))
            {
                pLivingEntity.method_5643(new MoltenDamageSource(pLivingEntity.method_48923().method_48817().method_48793()), damage_onearmor_piece);
            } else if (pLivingEntity.method_6084(class_1304.field_6166))
            {
                pLivingEntity.method_5643(new MoltenDamageSource(pLivingEntity.method_48923().method_48817().method_48793()), damage_onearmor_piece);
            } else if (pLivingEntity.method_6084(class_1304.field_6172))
            {
                pLivingEntity.method_5643(new MoltenDamageSource(pLivingEntity.method_48923().method_48817().method_48793()), damage_onearmor_piece);
            }
        }

        // Runs after the damage block, so the call that removes the effect still applies damage on
        // that same call.
        if (!pLivingEntity.method_37908().method_8608()) {
            if (pLivingEntity.method_5816()) {
                pLivingEntity.method_6016(MRPGCEffects.MOLTEN_ARMOR.entry);

            } else if (!pLivingEntity.method_6084(class_1304.field_6174) & !pLivingEntity.method_6084(class_1304.field_6169)
                    & !pLivingEntity.method_6084(class_1304.field_6166) & !pLivingEntity.method_6084(class_1304.field_6172)) {
                pLivingEntity.method_6016(MRPGCEffects.MOLTEN_ARMOR.entry);
            }
        }
        // Returns true whichever branches ran; removal here happens only through the method_6016
        // calls above.
        return true;
    }

    // Higher amplifiers tick more often, but no more than once every 20 ticks
    public boolean method_5552(int duration, int amplifier) {
        // Amplifier 0 gives k = 40, so every 40 ticks; amplifier 1 gives k = 20; amplifier 2 gives
        // k = 10, which is below 20, so it falls back to every 20.
        int k = 40 >> amplifier; return (k < 20) ? (duration % 20 == 0) : (duration % k == 0);
    }
}
