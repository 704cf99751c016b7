package com.miraren.compat.spell_engine;

import com.miraren.compat.spell_engine.loot.SpellsAvailableLootCondition;
import com.miraren.compat.spell_engine.particle.MoreSpellParticles;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Starts the Spell Engine compat: evasion animations, the mod's particles and the loot condition.
 */
public final class SpellEngineCompat {
    private SpellEngineCompat() {
    }

    public static void init() {
        MobEvasion.register();
        MoreSpellParticles.register();
        class_2378.method_10230(class_7923.field_41135, SpellsAvailableLootCondition.ID, SpellsAvailableLootCondition.TYPE);
    }
}
