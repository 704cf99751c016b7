/*
 * Shoots class_1667 arrows from the host player with a class_1802.field_8399 or
 * class_1802.field_8102 weapon. Only the first must be flagged for underwater travel, keep more
 * speed after a tick in water, and get a tooltip line. The second test reads the tracked byte
 * behind field_7573. The flag must be bit 0x40 of it, set and cleared without touching other bits,
 * and kept through saving and loading the arrow.
 */
package com.miraren.util;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import net.minecraft.*;
import net.minecraft.stub.*;
import org.junit.jupiter.api.Test;

/** Job 14: underwater projectiles (the mixin's flag and drag, the API, the tooltip line). */
class UnderwaterProjectilesTest {
    static class_1667 shoot(class_1792 weapon) {
        return new class_1667(Host.server(), Host.player(), new class_1799(class_1802.field_8107), new class_1799(weapon));
    }

    /**
     * Marks the arrow in water, passes 1, 0, 0 to method_18800, ticks once and returns field_1352.
     * That gives 0.99 for the tagged weapon and 0.6 for the other.
     */
    static double drag(class_1667 a) {
        a.inWater = true;
        a.method_18800(1, 0, 0);
        a.method_5773();
        return a.method_18798().field_1352;
    }

    @Test
    void taggedWeaponShootsUnderwaterArrowsWithTooltip() {
        class_1667 tagged = shoot(class_1802.field_8399), bow = shoot(class_1802.field_8102);
        assertTrue(UnderwaterProjectiles.isEnabled(tagged));
        assertEquals(0.99, drag(tagged), 1e-6);
        assertFalse(UnderwaterProjectiles.isEnabled(bow));
        assertEquals(0.6, drag(bow), 1e-6);
        assertTrue(ClientLog.tooltip(new class_1799(class_1802.field_8399)).toString().contains("Shoots underwater"));
        // The untagged item's tooltip has a single line, so no underwater line is added to it.
        assertEquals(1, ClientLog.tooltip(new class_1799(class_1802.field_8102)).size());
        // A null stack and class_1799.field_8037 both count as non-weapons.
        assertFalse(UnderwaterProjectiles.isWeapon(null) || UnderwaterProjectiles.isWeapon(class_1799.field_8037));
    }

    @Test
    void flagIsBitSixAndSurvivesLoading() throws Exception {
        Host.boot();
        Field f = class_1665.class.getDeclaredField("field_7573");
        f.setAccessible(true);
        class_2940<Byte> key = (class_2940<Byte>) f.get(null);
        class_1667 bow = shoot(class_1802.field_8102);
        class_2945 data = bow.method_5841();
        // 0x81 sets bits 0x80 and 0x01. Enabling adds 0x40 to give 0xC1, and disabling gives 0x81
        // back with the other bits untouched.
        data.method_12778(key, (byte) 0x81);
        UnderwaterProjectiles.enable(bow);
        assertEquals((byte) 0xC1, data.method_12789(key));
        ((UnderwaterProjectiles.Access) bow).mrpg$setUnderwaterProjectile(false);
        assertEquals((byte) 0x81, data.method_12789(key));
        // 0xBF is every bit except 0x40, so the flag reads false even with all other bits set.
        data.method_12778(key, (byte) 0xBF);
        assertFalse(UnderwaterProjectiles.isEnabled(bow));
        // Each arrow is written to a new class_2487 and read into a new arrow. The tagged one
        // stays enabled, and bow, whose flag was cleared, stays disabled.
        for (class_1667 a : new class_1667[] {shoot(class_1802.field_8399), bow}) {
            class_1667 loaded = new class_1667(class_1299.field_6122, Host.server());
            loaded.method_5651(a.method_5647(new class_2487()));
            assertEquals(a != bow, UnderwaterProjectiles.isEnabled(loaded));
        }
    }
}
