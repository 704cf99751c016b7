/** Stand-in for Spell Engine's StatusEffectUtil: amplifier changes of active effects. */
package net.spell_engine.utils;

import java.util.List;
import net.minecraft.class_1293;
import net.minecraft.class_1309;

public final class StatusEffectUtil {
    private StatusEffectUtil() {}

    /** The effect should get newAmplifier; delay is kept for callers but applied at once here. */
    public record Diff(class_1293 effect, int newAmplifier, int delay) {}

    /** Re-applies each effect at its new amplifier (same duration), removing it when the amplifier is below 0. */
    public static void applyChanges(class_1309 entity, List<Diff> diffs) {
        for (Diff diff : diffs) {
            var type = diff.effect().method_5579();
            entity.method_6016(type);
            if (diff.newAmplifier() >= 0) entity.method_6092(new class_1293(type, diff.effect().method_5584(), diff.newAmplifier()));
        }
    }
}
