package com.miraren.compat.ranged_weapon_api;

import com.miraren.compat.spell_power.MoreSpellSchools;

import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.spell_power.api.SpellSchool;
import net.spell_power.api.SpellSchools;

/**
 * Adds Haste to the spell-power ranged schools and marks them as haste-eligible.
 * <p>
 * A custom {@link SpellSchool.Trait#HASTE} source reads the ranged-weapon
 * {@link EntityAttributes_RangedWeapon#HASTE} attribute and converts it to an extra-haste fraction
 * (cast-speed multiplier − 1).
 */
public final class RangedWeaponSpellPower {
    private RangedWeaponSpellPower() {}

    /**
     * Registers the Haste source for the ranged schools and adds them to the haste-participating
     * spell tables.
     */
    public static void configureHaste() {
        // The attribute is read as a cast-speed multiplier, so subtracting 1 turns it into the
        // extra-haste fraction the ADD source expects. A multiplier of 1.25 adds 0.25, and a
        // multiplier of 1.0 adds nothing.
        MoreSpellSchools.FIRE_RANGED.addSource(SpellSchool.Trait.HASTE, SpellSchool.Apply.ADD,
                query -> {
                    double haste = query.entity().method_45325(EntityAttributes_RangedWeapon.HASTE.entry);
                    double rate = EntityAttributes_RangedWeapon.HASTE.asMultiplier(haste);
                    return rate - 1.0;
                });
        // Same formula as the fire source. Keep the two lambdas identical so both ranged schools
        // scale haste the same way.
        MoreSpellSchools.FROST_RANGED.addSource(SpellSchool.Trait.HASTE, SpellSchool.Apply.ADD,
                query -> {
                    double haste = query.entity().method_45325(EntityAttributes_RangedWeapon.HASTE.entry);
                    double rate = EntityAttributes_RangedWeapon.HASTE.asMultiplier(haste);
                    return rate - 1.0;
                });
        // Registering a source alone does not enrol a school. These calls add both schools to the
        // haste-participating spell tables.
        SpellSchools.configureSpellHaste(MoreSpellSchools.FROST_RANGED);
        SpellSchools.configureSpellHaste(MoreSpellSchools.FIRE_RANGED);
    }
}
