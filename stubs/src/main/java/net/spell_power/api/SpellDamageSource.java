/** Stand-in for Spell Power's SpellDamageSource: a damage source carrying its spell school. */
package net.spell_power.api;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class SpellDamageSource extends class_1282 {
    public final SpellSchool school;

    private SpellDamageSource(class_6880<class_8110> type, class_1297 attacker, SpellSchool school) {
        super(type, attacker, attacker);
        this.school = school;
    }

    public static class_1282 player(SpellSchool school, class_1657 attacker) { return create(school, attacker); }

    public static class_1282 mob(SpellSchool school, class_1309 attacker) { return create(school, attacker); }

    /** Damage type: the school's key in the attacker's world damage_type registry; fails when it is missing. */
    private static class_1282 create(SpellSchool school, class_1309 attacker) {
        var type = attacker.method_37908().method_30349().method_30530(class_7924.field_42534).method_40264(school.damageType)
                .orElseThrow(() -> new IllegalStateException("Missing damage type " + school.damageType.method_29177()));
        return new SpellDamageSource(type, attacker, school);
    }
}
