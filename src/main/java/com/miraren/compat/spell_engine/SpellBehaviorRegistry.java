package com.miraren.compat.spell_engine;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * Per-spell cast conditions for mobs, looked up by spell id. Spells with no registered condition
 * cast freely.
 * <p>
 * Ships one built-in condition, "target distance": {@link #targetDistance(double, double) cast only
 * at the right reach}. Custom logic can be registered by spell id.
 */
public class SpellBehaviorRegistry {

    @FunctionalInterface
    public interface SpellCastCondition {
        boolean shouldCast(class_1308 caster, @Nullable class_1309 target, class_2960 spellId);
    }

    private static final Map<class_2960, SpellCastCondition> conditions = new HashMap<>();

    public static void register(class_2960 spellId, SpellCastCondition condition) {
        // One condition per spell id. Registering again replaces the earlier condition.
        conditions.put(spellId, condition);
    }

    /**
     * Built-in condition: cast only while the target is within [min, max] blocks. Never casts
     * without a target.
     */
    public static SpellCastCondition targetDistance(double min, double max) {
        return (caster, target, spellId) -> {
            if (target == null) return false;
            // Distance between the two entities in blocks. Both bounds are inclusive, so a min
            // greater than max never casts.
            double dist = caster.method_5739(target);
            return dist >= min && dist <= max;
        };
    }

    /**
     * Evaluate the registered condition for {@code spellId}. Spells with no registered condition
     * cast unconditionally.
     */
    public static boolean shouldCast(class_1308 caster, @Nullable class_1309 target, class_2960 spellId) {
        SpellCastCondition condition = conditions.get(spellId);
        // Spells without a registered condition always pass.
        return condition == null || condition.shouldCast(caster, target, spellId);
    }
}
