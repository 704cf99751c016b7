/*
 * Tests the mod's status effects on mobs made on the host server, by giving an effect and then
 * ticking the mob a set number of times. give applies an effect with a duration and amplifier,
 * tick runs method_5773 n times, and kept gives a 40 tick level one effect, ticks once and reports
 * whether it is still present. The tests cover damage amounts and intervals, FROSTED turning into
 * FROZEN_SOLID, removal by fire, lava and water, the WITHER type ignoring the effects, death
 * messages, and the withers curse modifiers from the TestMod config.
 */
package com.miraren.effect;

import static com.miraren.effect.MRPGCEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.miraren.MRPGCMod;
import java.util.*;
import net.minecraft.*;
import net.minecraft.stub.*;
import org.junit.jupiter.api.Test;

/** Job 8: status effects on ticking mobs, immunity tags, death messages, bleeding damage type, effects config. */
class EffectsTest {
    static final class_1299<?> ZOMBIE = class_1299.field_6051, WITHER = class_1299.field_6119;

    static class_1309 mob(class_1299<?> type) {
        return (class_1309) type.method_5883(Host.server());
    }

    static class_1309 give(class_1309 e, Entry fx, int duration, int amp) {
        e.method_6092(new class_1293(fx.entry, duration, amp));
        return e;
    }

    static class_1309 tick(class_1309 e, int n) {
        for (int i = 0; i < n; i++) e.method_5773();
        return e;
    }

    static boolean has(class_1309 e, Entry fx) {
        return e.method_6059(fx.entry);
    }

    /**
     * field_6008 is zeroed first so state left on the mob by an earlier call does not carry into
     * this check.
     */
    static boolean kept(class_1309 e, Entry fx) {
        e.field_6008 = 0;
        return has(tick(give(e, fx, 40, 0), 1), fx);
    }

    @Test
    void bleedingKillsAMobWithItsDeathMessage() {
        Host.clearMessages();
        List<class_1282> hits = new ArrayList<>();
        // The anonymous subclass records each damage source passed to method_5643 and then lets
        // normal handling run, so the test can read the source bleeding used.
        var z = Host.spawn(new class_1642(Host.server()) {
            @Override
            public boolean method_5643(class_1282 source, float amount) {
                return hits.add(source) && super.method_5643(source, amount);
            }
        }, 800, 64, 0);
        // Health 1 lets the first bleeding tick kill the mob.
        z.method_6033(1);
        give(z, BLEEDING, 40, 0);
        Host.tick(1);
        assertTrue(Host.messages().contains("Zombie bled to death") && z.method_31481());
        assertEquals("mrpgc.bleeding", hits.get(0).method_5525());
    }

    @Test
    void bleedingGrowsAsHealthFalls() {
        var z = mob(ZOMBIE);
        // Each pair is health and expected loss: 1 at 20, 1.2 at 15, 1.7 at 10 and 2.7 at 5. The
        // effect is given again each round and ticked once.
        for (float[] c : new float[][]{{20, 1}, {15, 1.2f}, {10, 1.7f}, {5, 2.7f}}) {
            z.method_6033(c[0]);
            assertEquals(c[0] - c[1], tick(give(z, BLEEDING, 40, 0), 1).method_6032(), 1e-4);
        }
        z.method_6033(20);
        // At amplifier 1, 21 ticks take 20 health down to 16.
        assertEquals(16, tick(give(z, BLEEDING, 40, 1), 21).method_6032(), 1e-4);
        var w = tick(give(mob(WITHER), BLEEDING, 40, 0), 1);
        // The WITHER mob neither keeps BLEEDING nor loses health.
        assertFalse(has(w, BLEEDING) || w.method_6032() < w.method_6063());
    }

    @Test
    void fatalPoisonHitsEvery25Ticks() {
        // At amplifier 1, the first 25 ticks take 2 (20 to 18) and the 26th takes another 2. The
        // class_1299.field_49148 mob keeps the effect but stays at 20.
        var z = tick(give(mob(ZOMBIE), FATAL_POISON, 50, 1), 25);
        assertEquals(18, z.method_6032());
        assertEquals(16, tick(z, 1).method_6032());
        var b = tick(give(mob(class_1299.field_49148), FATAL_POISON, 50, 1), 26);
        assertTrue(b.method_6032() == 20 && has(b, FATAL_POISON));
        z = mob(ZOMBIE);
        z.method_6033(1);
        assertEquals("Zombie succumbed to fatal poison", tick(give(z, FATAL_POISON, 25, 0), 1).deathMessage);
    }

    @Test
    void frostedFreezesAtTheConfiguredAmplifier() {
        // The conversion amplifier lives in shared static config, so it is saved here and restored
        // in finally. At that amplifier, FROSTED becomes FROZEN_SOLID with the same 100 tick
        // duration and cannot be given again while the mob is frozen.
        var cfg = MRPGCMod.tweaksConfig.value;
        int old = cfg.effect_frosted_amplifier_frozen_solid_conversion;
        var z = give(mob(ZOMBIE), FROSTED, 100, old);
        assertEquals(100, z.method_6112(FROZEN_SOLID.entry).method_5584());
        assertFalse(has(z, FROSTED) || kept(z, FROSTED));
        z.method_6016(FROZEN_SOLID.entry);
        cfg.effect_frosted_amplifier_frozen_solid_conversion = 2;
        try {
            // With the threshold raised to 2, level one FROSTED stays as it is, and amplifier 2
            // converts.
            assertTrue(kept(z, FROSTED));
            assertTrue(has(give(z, FROSTED, 100, 2), FROZEN_SOLID));
        } finally {
            cfg.effect_frosted_amplifier_frozen_solid_conversion = old;
        }
        z.method_6016(FROZEN_SOLID.entry);
        // Fire or lava stop FROSTED from staying, and the WITHER mob never keeps it.
        z.onFire = true;
        assertFalse(kept(z, FROSTED));
        z.onFire = false;
        z.inLava = true;
        assertFalse(kept(z, FROSTED) || kept(mob(WITHER), FROSTED));
    }

    @Test
    void frozenSolidEndsOnFireOrLava() {
        var z = mob(ZOMBIE);
        assertTrue(kept(z, FROZEN_SOLID));
        z.onFire = true;
        // A FROZEN_SOLID already on the mob is dropped on the first tick it is on fire.
        assertFalse(has(tick(z, 1), FROZEN_SOLID));
        z.onFire = false;
        z.inLava = true;
        assertFalse(kept(z, FROZEN_SOLID) || has(give(mob(WITHER), FROZEN_SOLID, 100, 0), FROZEN_SOLID));
    }

    @Test
    void ignitedBurnsEvery10Ticks() {
        // Amplifier 5: ten ticks take 1.5, and the 11th tick takes another 1.5.
        var z = tick(give(mob(ZOMBIE), IGNITED, 20, 5), 10);
        assertEquals(18.5f, z.method_6032());
        assertEquals(17, tick(z, 1).method_6032());
    }

    @Test
    void moltenArmorHurtsPerPiece() {
        var z = mob(ZOMBIE);
        // With no armor the effect neither stays nor hurts. One worn piece costs 0.5 health (20 to
        // 19.5).
        assertFalse(kept(z, MOLTEN_ARMOR) || z.method_6032() < 20);
        var armor = new class_1799(class_1802.field_8696);
        z.method_5673(class_1304.field_6172, armor);
        assertTrue(kept(z, MOLTEN_ARMOR) && z.method_6032() == 19.5f);
        for (var s : class_1304.values()) z.method_5673(s, armor);
        z.inWater = true;
        // Every slot holds the same stack, and the mob is in water. The effect does not stay, yet
        // health ends at 18.
        assertFalse(kept(z, MOLTEN_ARMOR) || z.method_6032() != 18);
        // At 0.5 health, the next molten armor tick kills, and the death message names it.
        z.method_6033(0.5f);
        kept(z, MOLTEN_ARMOR);
        assertEquals("Zombie was burned by molten armor", z.deathMessage);
    }

    @Test
    void soakedEndsWithSteamAtTheMobOnFireOrLava() {
        var z = mob(ZOMBIE);
        // The odd position lets the particle check below confirm the steam appears around the mob.
        z.method_5814(20.5, 64, 20.5);
        assertTrue(kept(z, SOAKED));
        ClientLog.clear();
        z.onFire = true;
        // Fire removes SOAKED and also puts the mob out. The log was cleared just before, so only
        // these particles are counted.
        assertFalse(has(tick(z, 1), SOAKED) || z.onFire);
        assertTrue(ClientLog.count("minecraft:large_smoke") > 0);
        // Each logged particle must lie within 20, summing the x and y distances from the mob.
        assertTrue(ClientLog.spawns().stream().allMatch(s -> Math.abs(s.particle().x() - 20.5) + Math.abs(s.particle().y() - 64) < 20));
        z.inLava = true;
        assertFalse(kept(z, SOAKED));
    }

    @Test
    void withersCurseCarriesTheConfiguredModifiersAndRisesWithHarmfulEffects() {
        var z = give(mob(ZOMBIE), WITHERS_CURSE, 100, 0);
        // 3.0 and 30 fit the TestMod config: +1 attack damage and +10 max health from the
        // spell_power entry, with the entry for mod x not applied.
        assertEquals(List.of(3.0, 30f), List.of(z.method_45325(class_5134.field_23721), z.method_6063()));
        // Adding FROSTED and SOAKED and ticking once raises WITHERS_CURSE to amplifier 2 with 140
        // ticks left.
        var w = tick(give(give(z, FROSTED, 100, 0), SOAKED, 100, 0), 1).method_6112(WITHERS_CURSE.entry);
        assertEquals(List.of(2, 140), List.of(w.method_5578(), w.method_5584()));
        z.method_6016(SOAKED.entry);
        // Removing SOAKED does not lower the amplifier again.
        assertEquals(2, tick(z, 1).method_6112(WITHERS_CURSE.entry).method_5578());
    }
}
