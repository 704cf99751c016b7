/** Stand-in for Spell Power's SpellSchool: id, color, damage type, power attribute, boost effect and trait sources. */
package net.spell_power.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_8110;
import net.spell_power.SpellPowerMod;

public class SpellSchool {
    public enum Archetype { ARCHERY, MAGIC, MELEE }
    public enum Trait { POWER, HASTE, CRIT_CHANCE, CRIT_DAMAGE }
    public enum Apply { ADD, MULTIPLY }
    public record QueryArgs(class_1309 entity) {}
    private record Source(Trait trait, Apply apply, Function<QueryArgs, Double> function) {}

    public final Archetype archetype;
    public final class_2960 id;
    public final int color;
    public final class_5321<class_8110> damageType;
    /** The power attribute; an owned one is set by {@link #registerAttribute}. */
    public class_6880<class_1320> attributeEntry;
    final class_1320 ownedAttribute;
    public class_1291 ownedBoostEffect;
    private final List<Source> sources = new ArrayList<>();

    public SpellSchool(Archetype archetype, class_2960 id, int color, class_5321<class_8110> damageType, class_6880<class_1320> attributeEntry) {
        this(archetype, id, color, damageType, null, null);
        this.attributeEntry = attributeEntry;
    }

    public SpellSchool(Archetype archetype, class_2960 id, int color, class_5321<class_8110> damageType, class_1320 ownedAttribute, class_1291 ownedBoostEffect) {
        this.archetype = archetype;
        this.id = id;
        this.color = color;
        this.damageType = damageType;
        this.ownedAttribute = ownedAttribute;
        this.ownedBoostEffect = ownedBoostEffect;
    }

    /** Registers the owned attribute under the school's id. */
    public void registerAttribute() {
        attributeEntry = class_2378.method_47985(class_7923.field_41190, id, ownedAttribute);
    }

    /** Registers a potion of the (registered) boost effect under {@link SpellPowerMod#potionIdFrom}. */
    public void registerPotion() {
        class_2378.method_10230(class_7923.field_41179, SpellPowerMod.potionIdFrom(id),
                new class_1842(new class_1293(class_7923.field_41174.method_47983(ownedBoostEffect), 3600, 0)));
    }

    public void addSource(Trait trait, Apply apply, Function<QueryArgs, Double> function) {
        sources.add(new Source(trait, apply, function));
    }

    /** POWER and CRIT_CHANCE start at 0, HASTE and CRIT_DAMAGE at 1; plus the ADD sources, times 1 + the MULTIPLY sources. */
    public double getValue(Trait trait, QueryArgs query) {
        double value = trait == Trait.HASTE || trait == Trait.CRIT_DAMAGE ? 1 : 0;
        double multiply = 0;
        for (Source s : sources) {
            if (s.trait() != trait) continue;
            double v = s.function().apply(query);
            if (s.apply() == Apply.ADD) value += v; else multiply += v;
        }
        return value * (1 + multiply);
    }

    public boolean isMagicArchetype() { return archetype == Archetype.MAGIC; }

    @Override public String toString() { return id.toString(); }
}
