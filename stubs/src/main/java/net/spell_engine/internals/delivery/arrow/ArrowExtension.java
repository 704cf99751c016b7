/** Stand-in for Spell Engine's ArrowExtension: the spells a projectile carries (class_1665 implements it via a mixin). */
package net.spell_engine.internals.delivery.arrow;

import java.util.List;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;

public interface ArrowExtension {
    /** The mutable list of spells transferred to this projectile. */
    List<class_6880<Spell>> getCarriedSpells();
}
