/*
 * Checks the spell power compat: the added schools and the dynamic school, status effect
 * vulnerabilities, ranged haste in a school's haste trait, and the library's school potions in
 * bartender trades and brewing. The helpers build a class_1642 mob on the host server with a
 * chosen school power and look up a school's potion by the id SpellPowerMod.potionIdFrom gives.
 * They also apply an effect and compare the vulnerability it yields, and list the potion of each
 * level 3 bartender trade. The host player is shared between tests, so any power set on it is
 * written back afterwards.
 */
package com.miraren.compat.spell_power;

import static com.miraren.compat.spell_power.DynamicSpellSchool.*;
import static com.miraren.compat.spell_power.MoreSpellSchools.*;
import static com.miraren.effect.MRPGCEffects.*;
import static net.spell_power.api.SpellSchools.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.minecraft.*;
import net.minecraft.stub.Host;
import net.spell_power.SpellPowerMod;
import net.spell_power.api.*;
import org.junit.jupiter.api.Test;

/** Job 9: Spell Power compat: schools, the dynamic school, vulnerabilities, ranged haste, tavern potions. */
class SpellPowerCompatTest {
    /**
     * Returns e so calls can nest, as in set(set(z, GENERIC, 50), HEALING, 50) further down.
     */
    static class_1309 set(class_1309 e, SpellSchool s, double power) {
        e.method_5996(s.attributeEntry).method_6192(power);
        return e;
    }

    static class_1309 mob(SpellSchool s, double power) {
        return set(new class_1642(Host.server()), s, power);
    }

    static class_6880<class_1842> potion(SpellSchool s) {
        return class_7923.field_41179.method_55841(SpellPowerMod.potionIdFrom(s.id)).orElseThrow();
    }

    /**
     * The effect lasts 100 ticks at amplifier amp. Expected values come in the order base
     * multiplier, critical chance bonus, critical damage bonus, each within 1e-6.
     */
    static void vulnerable(class_1309 e, Entry fx, int amp, SpellSchool s, double... expected) {
        e.method_6092(new class_1293(fx.entry, 100, amp));
        var v = SpellPower.getVulnerability(e, s);
        assertArrayEquals(expected, new double[]{v.powerBaseMultiplier(), v.criticalChanceBonus(), v.criticalDamageBonus()}, 1e-6);
    }

    /**
     * Builds the trades for TavernPotions.BARTENDER at level 3, so TestMod must already have
     * registered that profession.
     */
    static List<class_6880<class_1842>> trades() {
        return class_3853.trades(class_7923.field_41195.method_10223(TavernPotions.BARTENDER), 3).stream()
                .map(t -> t.method_7246(null, null).method_8250().potionContents.potion()).toList();
    }

    @Test
    void spellPowerCompatJoinsAtStart() {
        var z = mob(FIRE, 10);
        var p = Host.player();
        // The player's old fire power is saved so the finally block can restore it even if the
        // assertion throws.
        double old = p.method_45325(FIRE.attributeEntry);
        try {
            // With fire power 10, a player damage source built for DYNAMIC reports FIRE as its
            // school.
            assertSame(FIRE, ((SpellDamageSource) SpellDamageSource.player(DYNAMIC, (class_1657) set(p, FIRE, 10))).school);
        } finally {
            set(p, FIRE, old);
        }
        assertSame(FIRE, ((SpellDamageSource) SpellDamageSource.mob(DYNAMIC, z)).school);
        // The message id of each added school is the matching spell_power one, so FIRE_RANGED and
        // FROST_RANGED share spell_power.fire and spell_power.frost.
        assertEquals(List.of("spell_power.earth", "spell_power.water", "spell_power.air", "spell_power.nature", "spell_power.fire", "spell_power.frost"),
                List.of(EARTH, WATER, AIR, NATURE, FIRE_RANGED, FROST_RANGED).stream().map(s -> SpellDamageSource.mob(s, z).method_5525()).toList());
        // EARTH reads the 7 just set. FIRE_RANGED reads 10, the mob's fire power, so the ranged
        // school draws on fire power.
        assertEquals(List.of(7.0, 10.0), List.of(SpellPower.getSpellPower(EARTH, set(z, EARTH, 7)).nonCriticalValue(),
                SpellPower.getSpellPower(FIRE_RANGED, z).nonCriticalValue()));
        // SOAKED at amplifier 2 gives lightning a 0.45 base multiplier and a 0.3 critical chance
        // bonus, with no critical damage bonus.
        vulnerable(z, SOAKED, 2, LIGHTNING, 0.45, 0.3, 0);
        z.method_5996(EntityAttributes_RangedWeapon.HASTE.entry).method_6192(125);
        z.method_5996(class_7923.field_41190.method_55841(class_2960.method_60655("spell_power", "haste")).orElseThrow()).method_6192(110);
        // With ranged haste at 125 and spell_power haste at 110, the haste trait of FROST_RANGED
        // must come to 1.35.
        assertEquals(1.35, FROST_RANGED.getValue(SpellSchool.Trait.HASTE, new SpellSchool.QueryArgs(z)), 1e-9);
        assertEquals(potion(EARTH), trades().get(0));
        assertSame(EARTH.ownedBoostEffect, potion(EARTH).comp_349().method_8049().get(0).method_5579().comp_349());
        assertEquals(potion(EARTH), Host.brewing().brew(class_1847.field_8985, class_1802.field_8696).orElseThrow());
    }

    @Test
    void dynamicSchoolResolvesTheHighestPower() throws Exception {
        // Frost and fire are tied at 5 here, and resolve must return FIRE for this tie.
        var z = set(mob(FROST, 5), FIRE, 5);
        // getSchool must return the very instance registered for each id string, the dynamic
        // school included.
        for (var s : List.of(EARTH, WATER, AIR, NATURE, FIRE_RANGED, FROST_RANGED, DYNAMIC)) assertSame(s, getSchool(s.id.toString()));
        // The dynamic school's power equals the highest single school power, 5.
        assertEquals(5, SpellPower.getSpellPower(DYNAMIC, z).nonCriticalValue());
        assertSame(FIRE, resolve(z));
        assertSame(NATURE, resolve(set(z, NATURE, 6)));
        set(set(z, GENERIC, 50), HEALING, 50);
        assertSame(PHYSICAL_RANGED, resolve(set(z, PHYSICAL_RANGED, 7)));
        // The private static candidates list is swapped for an empty one by reflection. With
        // nothing to compare, resolve falls back to GENERIC, and the finally block restores the
        // list for later tests.
        var f = DynamicSpellSchool.class.getDeclaredField("candidates");
        f.setAccessible(true);
        var old = f.get(null);
        f.set(null, List.of());
        try {
            assertSame(GENERIC, resolve(z));
        } finally {
            f.set(null, old);
        }
    }

    @Test
    void vulnerabilitiesScaleWithTheAmplifier() {
        var z = mob(FIRE, 0);
        vulnerable(z, FROZEN_SOLID, 0, FROST, 0, 0.1, 0.2);
        // Nothing removes FROZEN_SOLID from z first, so these frost figures are read with both
        // effects on the mob.
        vulnerable(z, SOAKED, 1, FROST, 0.3, 0.1, 0.8);
        vulnerable(z, ARCANE_PRECISION, 0, ARCANE, 0.025, 0.05, 0.1);
    }

    @Test
    void tavernPotionsUseSpellPowersOwnPotions() {
        var b = Host.brewing();
        // The bartender's level 3 trades are exactly these four potions, in this order.
        assertEquals(List.of(potion(EARTH), potion(WATER), potion(AIR), potion(NATURE)), trades());
        // The registry id lies in the spell_power namespace, so trades and brewing hand out the
        // library's own potion, not a copy.
        assertEquals("spell_power:spell_power.nature", class_7923.field_41179.method_10221(potion(NATURE).comp_349()).toString());
        // The same ingredient turns earth into air, air into earth, and water into nature.
        assertEquals(potion(AIR), b.brew(potion(EARTH), class_1802.field_8711).orElseThrow());
        assertEquals(potion(EARTH), b.brew(potion(AIR), class_1802.field_8711).orElseThrow());
        assertEquals(potion(NATURE), b.brew(potion(WATER), class_1802.field_8711).orElseThrow());
        assertEquals(potion(NATURE), b.brew(class_1847.field_8985, class_1802.field_28654).orElseThrow());
    }
}
