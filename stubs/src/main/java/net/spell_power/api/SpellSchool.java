/** Stand-in for Spell Power's SpellSchool: id, color, damage type, power attribute and trait sources. */
package net.spell_power.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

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
    /** The power attribute; an owned one is a direct entry until {@link SpellSchools#register} registers it under the school's id. */
    public class_6880<class_1320> attribute;
    final class_1320 ownAttribute;
    private final List<Source> sources = new ArrayList<>();

    public SpellSchool(Archetype archetype, class_2960 id, int color, class_5321<class_8110> damageType, class_6880<class_1320> attribute) {
        this(archetype, id, color, damageType, attribute, null);
    }

    /** Host: a school owning its power attribute (translation key "attribute.name.<ns>.<path>", base 0). */
    public SpellSchool(Archetype archetype, class_2960 id, int color, class_5321<class_8110> damageType) {
        this(archetype, id, color, damageType, null,
                new class_1320("attribute.name." + id.method_12836() + "." + id.method_12832(), 0).method_26829(true));
    }

    private SpellSchool(Archetype archetype, class_2960 id, int color, class_5321<class_8110> damageType, class_6880<class_1320> attribute, class_1320 own) {
        this.archetype = archetype;
        this.id = id;
        this.color = color;
        this.damageType = damageType;
        this.ownAttribute = own;
        this.attribute = own != null ? class_6880.method_40223(own) : attribute;
    }

    public void addSource(Trait trait, Apply apply, Function<QueryArgs, Double> function) {
        sources.add(new Source(trait, apply, function));
    }

    /**
     * Base (POWER: the entity's attribute value; stand-in bases HASTE 1.0, CRIT_CHANCE 0.0, CRIT_DAMAGE 1.0)
     * plus the ADD sources, times 1 + the MULTIPLY sources.
     */
    public double getValue(Trait trait, QueryArgs query) {
        double value = switch (trait) {
            case POWER -> query.entity().method_45325(attribute);
            case HASTE, CRIT_DAMAGE -> 1;
            case CRIT_CHANCE -> 0;
        };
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
