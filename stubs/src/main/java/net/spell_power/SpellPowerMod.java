/** Stand-in for Spell Power's main class: the rule naming a school's spell power potion. */
package net.spell_power;

import net.minecraft.class_2960;

public final class SpellPowerMod {
    public static final String ID = "spell_power";

    private SpellPowerMod() {}

    /** {@code <namespace>:<namespace>.<path>} (spell_power:earth -> spell_power:spell_power.earth). */
    public static class_2960 potionIdFrom(class_2960 schoolId) {
        return class_2960.method_60655(schoolId.method_12836(), schoolId.method_12836() + "." + schoolId.method_12832());
    }
}
