package com.miraren.compat;

import com.miraren.platform.MrpgPlatform;

/**
 * Which optional mods are present, read once at start.
 */
public final class MrpgCompat {
    public static final boolean SPELL_ENGINE = MrpgPlatform.isModLoaded("spell_engine");
    public static final boolean SPELL_POWER = MrpgPlatform.isModLoaded("spell_power");
    public static final boolean RANGED_WEAPON_API = MrpgPlatform.isModLoaded("ranged_weapon_api");

    private MrpgCompat() {
    }
}
