package com.miraren.compat.spell_engine;

import com.miraren.compat.MrpgCompat;
import com.miraren.compat.player_animator.api.MobAnimationLayer;
import com.miraren.compat.player_animator.api.MobAnimationOptions;
import com.miraren.compat.player_animator.api.MobAnimations;

import java.util.function.Predicate;

import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.spell_engine.api.entity.SpellEngineAttributes;
import net.spell_engine.api.event.CombatEvents;

/**
 * Spell Engine evasion support for mobs: they can dodge via the {@code evasion_chance} attribute,
 * and on a successful evasion they play a dodge animation.
 * <p>
 * Listens to {@link CombatEvents#ENTITY_EVASION}; an optional animation filter decides which
 * non-player entities play the dodge animation.
 */
public final class MobEvasion {
    /** The animation key mobs play on evasion. */
    public static final class_2960 DODGE_ANIMATION = class_2960.method_60655("spell_engine", "dodge");
    /**
     * Never null. The setter swaps null back to this accept-all predicate, so onEvade can always
     * call test.
     */
    private static Predicate<class_1309> animationFilter = entity -> true;

    private MobEvasion() {}

    /**
     * Subscribe to {@link CombatEvents#ENTITY_EVASION} so a mob evading plays the dodge animation.
     */
    static void register() {
        // Fires for every evading entity. onEvade drops players and anything the filter rejects.
        CombatEvents.ENTITY_EVASION.register(args -> onEvade(args.entity()));
    }

    /** Sets which entities play the dodge animation; {@code null} resets to allowing all. */
    public static void setAnimationFilter(Predicate<class_1309> filter) {
        // A null filter restores accept-all instead of being stored.
        animationFilter = filter != null ? filter : entity -> true;
    }

    /**
     * Give {@code entity} an {@code evasion_chance} of {@code chance}, by setting its
     * {@link SpellEngineAttributes#EVASION_CHANCE} base value relative to the attribute's base.
     * Returns {@code true} if the attribute is present on the entity and was set.
     */
    public static boolean setEvasionChance(class_1309 entity, double chance) {
        // Without spell_engine nothing is written and the caller gets false.
        if (!MrpgCompat.SPELL_ENGINE) return false;
        SpellEngineAttributes.Entry entry = SpellEngineAttributes.EVASION_CHANCE;
        class_1324 instance = entity.method_5996(entry.entry);
        if (instance == null) return false;
        // The stored value is base × (1 + chance). With a baseValue of 100 and a chance of 0.25 it
        // becomes 125, and a chance of 0 leaves it at the base.
        instance.method_6192(entry.baseValue + chance * entry.baseValue);
        return true;
    }

    /**
     * The current {@code evasion_chance} of {@code entity} (read back from the attribute). Returns
     * {@code 0} when spell_engine isn't loaded or the entity has no attribute.
     */
    public static double getEvasionChance(class_1309 entity) {
        if (!MrpgCompat.SPELL_ENGINE) return 0;
        SpellEngineAttributes.Entry entry = SpellEngineAttributes.EVASION_CHANCE;
        class_1324 instance = entity.method_5996(entry.entry);
        // Converts the attribute value back into a chance through the entry, mirroring the scaling
        // used when setting it.
        return instance == null ? 0 : entry.asChance(instance.method_6194());
    }

    private static void onEvade(class_1309 entity) {
        // The filter is only consulted for non-players.
        if (entity instanceof class_1657) return; // players are not animated here
        if (!animationFilter.test(entity)) return;
        MobAnimations.play(entity, DODGE_ANIMATION, MobAnimationOptions.DEFAULT.withLayer(MobAnimationLayer.DODGE));
    }
}
