/** Stand-in for Spell Engine's SpellTarget: focus modes and entity conditions. */
package net.spell_engine.internals.target;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.utils.PatternMatching;

public final class SpellTarget {
    private SpellTarget() {}

    public enum FocusMode { DIRECT, AREA }

    /**
     * Checks the condition on {@code entity} (target is not used): its type against entity_type, and for
     * living entities health / max health within [health_percent_above, health_percent_below]. Null passes.
     */
    public static boolean evaluate(class_1297 entity, class_1297 target, Spell.TargetCondition condition) {
        if (condition == null) return true;
        if (condition.entity_type != null && !PatternMatching.matches(
                class_7923.field_41177.method_47983(entity.method_5864()), class_7924.field_41266, condition.entity_type)) return false;
        if (entity instanceof class_1309 living) {
            float health = living.method_6032() / living.method_6063();
            return health >= condition.health_percent_above && health <= condition.health_percent_below;
        }
        return true;
    }
}
