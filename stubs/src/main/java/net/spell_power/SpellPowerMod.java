/** Stand-in for Spell Power's main class: only the rule naming a school's spell power potion. */
package net.spell_power;

import net.minecraft.class_2960;

public final class SpellPowerMod {
    public static final String ID = "spell_power";

    private SpellPowerMod() {}

    /** The stand-in's rule: same namespace as the school, path + "_spell_power" (spell_power:fire -> spell_power:fire_spell_power). */
    public static class_2960 potionIdFrom(class_2960 schoolId) {
        return class_2960.method_60655(schoolId.method_12836(), schoolId.method_12832() + "_spell_power");
    }
}
