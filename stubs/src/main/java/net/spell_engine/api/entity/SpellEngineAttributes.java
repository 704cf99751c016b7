/** Stand-in for Spell Engine's SpellEngineAttributes: the evasion chance attribute. */
package net.spell_engine.api.entity;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class SpellEngineAttributes {
    private SpellEngineAttributes() {}

    public static final class Entry {
        public final class_2960 id;
        public final double baseValue;
        public final class_6880<class_1320> entry;

        Entry(String name, double baseValue, double min, double max) {
            this.id = class_2960.method_60655("spell_engine", name);
            this.baseValue = baseValue;
            this.entry = class_2378.method_47985(class_7923.field_41190, id,
                    new class_1329("attribute.name.spell_engine." + name, baseValue, min, max).method_26829(true));
        }

        /** The value is stored as base * (1 + chance), so the chance is (value - base) / base. */
        public double asChance(double value) { return (value - baseValue) / baseValue; }
    }

    /** "spell_engine:evasion_chance", base 100 (= 0 chance), 100..200 (chance 0..1). */
    public static final Entry EVASION_CHANCE = new Entry("evasion_chance", 100, 100, 200);
}
