/** Stand-in for Spell Engine's SpellImpacts: performing impacts only records them. */
package net.spell_engine.internals.impact;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.SpellExecution;

public final class SpellImpacts {
    private SpellImpacts() {}

    public record Performed(class_2960 spellId, class_1309 caster, class_1297 target, List<Spell.Impact> impacts,
            SpellExecution.ImpactContext context) {}

    /** Host: every performImpacts call, in order (spell id null for an unregistered spell). */
    public static final List<Performed> PERFORMED = new CopyOnWriteArrayList<>();

    /** Records the impacts; true when there was at least one. */
    public static boolean performImpacts(class_3218 world, class_1309 caster, class_1297 target, class_1297 aoeSource,
            class_6880<Spell> spell, List<Spell.Impact> impacts, SpellExecution.ImpactContext context) {
        class_2960 id = spell.method_40230().map(k -> k.method_29177()).orElse(null);
        PERFORMED.add(new Performed(id, caster, target, impacts == null ? List.of() : List.copyOf(impacts), context));
        return impacts != null && !impacts.isEmpty();
    }
}
