/** Stand-in for Spell Engine's SpellContainer: the spell ids an item holds. */
package net.spell_engine.api.spell.container;

import java.util.List;
import net.minecraft.class_2960;

public record SpellContainer(List<String> spell_ids) {
    public boolean contains(class_2960 spellId) { return spell_ids.contains(spellId.toString()); }
}
