/** Stand-in for Spell Engine's SpellStash: a status effect holding spells released by triggers. */
package net.spell_engine.internals.delivery;

import java.util.List;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;

public interface SpellStash {
    List<Entry> getStashedSpells();

    enum ImpactMode { PERFORM, TRANSFER }

    record Entry(class_6880<Spell> spell, List<Spell.Trigger> triggers, int consume, boolean consume_any_stacks,
            ImpactMode impactMode, boolean delayConsume) {}
}
