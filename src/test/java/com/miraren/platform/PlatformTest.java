/*
 * Checks that the platform helpers report the fabric target and the loaded mods, and that the
 * MrpgCompat flags follow the mods present. The second test sets stub.absentMods, then loads
 * MrpgCompat again in a child class loader. Its static initializer runs once more there, while the
 * copy already loaded keeps its values.
 */
package com.miraren.platform;

import static org.junit.jupiter.api.Assertions.*;

import architectury_inject_mrpglib_common_5c37b4b3942249bebd9c2434b11eb806_9d021269d5a3bdf0bc55d7a76d1b8187d6d1de642a2a4a14c391234620aa0987mrpglibcommon2841211devjar.PlatformMethods;
import com.miraren.compat.MrpgCompat;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.api.Test;

/** Job 16: the platform helpers and the compat flags answer from the loaded mods. */
class PlatformTest {
    @Test
    void platformAnswersFromTheLoadedMods() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
        assertTrue(MrpgPlatform.isModLoaded("miraren"));
        assertFalse(MrpgPlatform.isModLoaded("village_taverns"));
        assertTrue(MrpgCompat.SPELL_ENGINE && MrpgCompat.SPELL_POWER && MrpgCompat.RANGED_WEAPON_API);
    }

    @Test
    void compatFlagsFollowTheModsPresent() throws Exception {
        // Cleared in finally so the property cannot carry into other tests.
        System.setProperty("stub.absentMods", "spell_engine,ranged_weapon_api");
        try (URLClassLoader fresh = new URLClassLoader(new URL[]{MrpgCompat.class.getProtectionDomain().getCodeSource().getLocation()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Classes outside com.miraren. still come from the parent, so stub and library
                // types stay shared. The com.miraren. classes are defined again from the same code
                // source, without asking the parent first, which makes MrpgCompat initialize a
                // second time.
                if (!name.startsWith("com.miraren.")) return super.loadClass(name, resolve);
                // The loading lock and the findLoadedClass check keep a class from being defined
                // twice in this loader, which would throw LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    return c != null ? c : findClass(name);
                }
            }
        }) {
            // Fields are read by reflection because this Class is a different class from the
            // imported MrpgCompat.
            Class<?> compat = fresh.loadClass(MrpgCompat.class.getName());
            assertFalse(compat.getField("SPELL_ENGINE").getBoolean(null));
            assertFalse(compat.getField("RANGED_WEAPON_API").getBoolean(null));
            assertTrue(compat.getField("SPELL_POWER").getBoolean(null));
        } finally {
            System.clearProperty("stub.absentMods");
        }
    }
}
