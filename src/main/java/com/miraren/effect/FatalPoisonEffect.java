/*
 * Status effect that deals poison damage of 1 + amplifier whenever the remaining duration is a
 * multiple of 25. Entity types in the poison-immune tag take no damage. The update always returns
 * true, so it never ends the effect early.
 */
package com.miraren.effect;

import com.miraren.damage.PoisonDamageSource;
import com.miraren.util.tags.MRPGCEntityTags;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class FatalPoisonEffect extends class_1291 {

    protected FatalPoisonEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        var type = entity.method_5864();
        // Immune types keep the effect and simply take no damage.
        if (!type.method_20210(MRPGCEntityTags.POISON_IMMUNE)) {
            entity.method_5643(new PoisonDamageSource(entity.method_48923().method_48831().method_48793()),
                    1.0f + amplifier);
        }
        return true;
    }

    /**
     * Damage of 1 + amplifier lands every 25 ticks.
     */
    public boolean method_5552(int duration, int amplifier) {
        // The amplifier does not change the rhythm: a duration of 75 fires, and 74 does not.
        return duration % 25 == 0;
    }
}
