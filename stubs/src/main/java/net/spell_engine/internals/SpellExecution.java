/** Stand-in for Spell Engine's SpellExecution: only the impact context. */
package net.spell_engine.internals;

import net.minecraft.class_243;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_power.api.SpellPower;

public final class SpellExecution {
    private SpellExecution() {}

    public record ImpactContext(float channel, float distanceFactor, class_243 position, SpellPower.Result power,
            SpellTarget.FocusMode focusMode, int targetCount) {
        public ImpactContext position(class_243 position) {
            return new ImpactContext(channel, distanceFactor, position, power, focusMode, targetCount);
        }
    }
}
