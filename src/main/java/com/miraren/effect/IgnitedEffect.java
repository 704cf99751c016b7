/*
 * Status effect that deals damage every 10 ticks, rising by a tenth per amplifier level.
 */
package com.miraren.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class IgnitedEffect extends class_1291 {
    public IgnitedEffect(class_4081 category, int color) {
        super(category, color);
    }

    public boolean method_5552(int duration, int amplifier) {
        return duration % 10 == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        float baseDamage = 1.0f;
        // For example, amplifier 3 gives 1.0 + 0.3 = 1.3 damage per hit.
        float scaledDamage = baseDamage + (amplifier * 0.1f);
        entity.field_6008 = 0;
        entity.method_5643(entity.method_48923().method_48813(), scaledDamage);
        return true;
    }
}
