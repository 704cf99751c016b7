/*
 * Creates the mod's status effect objects when the class loads, collecting them in declaration
 * order in one list, and registers them later in register. Frozen solid, soaked and arcane
 * precision come from SpellPowerEffects when Spell Power is present. Without it, the first two use
 * the mod's own classes and arcane precision is null. register must run once, after the effects
 * config is refreshed: it attaches the configured attribute modifiers, skipping bad entries with a
 * warning, and stores each registry entry.
 */
package com.miraren.effect;

import com.miraren.MRPGCMod;
import com.miraren.compat.MrpgCompat;
import com.miraren.compat.spell_power.SpellPowerEffects;
import com.miraren.config.AttributeModifier;
import com.miraren.config.ConditionalAttributes;
import com.miraren.config.ConfigFile;
import com.miraren.config.EffectConfig;
import com.miraren.platform.MrpgPlatform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * The mod's status effects, registered as {@code miraren:<name>}; {@code entry} is set by
 * {@link #register}.
 */
public final class MRPGCEffects {
    public static final class Entry {
        public final String name;
        public final class_1291 effect;
        /**
         * Null until register runs.
         */
        public class_6880<class_1291> entry;

        Entry(String name, class_1291 effect) {
            this.name = name;
            this.effect = effect;
        }
    }

    private static final class_4081 HARMFUL = class_4081.field_18272;
    /**
     * Declared before the effect fields because static fields initialise top to bottom; add runs
     * during their initialisation and would find this list null otherwise.
     */
    private static final List<Entry> ALL = new ArrayList<>();

    public static final Entry BLEEDING = add("bleeding", new BleedingEffect(HARMFUL, 0x8A0303));
    public static final Entry FATAL_POISON = add("fatal_poison", new FatalPoisonEffect(HARMFUL, 0x2E7D32));
    public static final Entry FROSTED = add("frosted", new FrostedEffect(HARMFUL, 0xA5D8F3));
    public static final Entry FROZEN_SOLID = add("frozen_solid", MrpgCompat.SPELL_POWER
            ? SpellPowerEffects.frozenSolid(HARMFUL, 0x7FC8F8) : new FrozenSolidEffect(HARMFUL, 0x7FC8F8));
    public static final Entry IGNITED = add("ignited", new IgnitedEffect(HARMFUL, 0xFF6A00));
    public static final Entry MOLTEN_ARMOR = add("molten_armor", new MoltenArmorEffect(HARMFUL, 0xC1440E));
    public static final Entry SOAKED = add("soaked", MrpgCompat.SPELL_POWER
            ? SpellPowerEffects.soaked(HARMFUL, 0x3F76E4) : new SoakedEffect(HARMFUL, 0x3F76E4));
    public static final Entry WITHERS_CURSE = add("withers_curse", new WithersCurseEffect(HARMFUL, 0x352A3A));
    /**
     * Without Spell Power this field is null and nothing is added to ALL, so all() and register
     * never see it; callers must check for null.
     */
    public static final Entry ARCANE_PRECISION = MrpgCompat.SPELL_POWER
            ? add("arcane_precision", SpellPowerEffects.arcanePrecision(HARMFUL)) : null;

    private MRPGCEffects() {
    }

    private static Entry add(String name, class_1291 effect) {
        Entry entry = new Entry(name, effect);
        ALL.add(entry);
        return entry;
    }

    public static List<Entry> all() {
        // Returns an unmodifiable copy, so callers cannot add or remove effects.
        return List.copyOf(ALL);
    }

    /** Applies each effect's configured attributes (adding missing config entries), then registers it. */
    public static void register(ConfigFile.Effects config) {
        for (Entry entry : ALL) {
            // computeIfAbsent supplies an empty config for an effect missing from the file and
            // also stores it in the config map, which the later save writes out.
            EffectConfig effectConfig = config.effects.computeIfAbsent(entry.name, name -> new EffectConfig());
            apply(entry, effectConfig.attributes);
            for (ConditionalAttributes conditional : effectConfig.conditional_attributes) {
                // A conditional group applies only when its required mod is loaded; its modifiers
                // are added to the same effect as the unconditional ones.
                if (MrpgPlatform.isModLoaded(conditional.required_mod())) {
                    apply(entry, conditional.attributes());
                }
            }
            entry.entry = class_2378.method_47985(class_7923.field_41174, MRPGCMod.id(entry.name), entry.effect);
        }
    }

    private static void apply(Entry entry, List<AttributeModifier> modifiers) {
        for (AttributeModifier modifier : modifiers) {
            // Identifier parsing yields null on malformed text, so a bad id reaches the warning
            // below instead of throwing.
            class_2960 attributeId = class_2960.method_12829(modifier.attribute());
            var attribute = attributeId == null ? null : class_7923.field_41190.method_55841(attributeId).orElse(null);
            var operation = modifier.gameOperation();
            if (attribute == null || operation == null) {
                MRPGCMod.LOGGER.warn("Effect {}: unknown attribute '{}' or operation '{}'", entry.name, modifier.attribute(), modifier.operation());
                continue;
            }
            // Every modifier of one effect uses the same id; for example, all modifiers of
            // bleeding use miraren:effect.bleeding.
            entry.effect.method_5566(attribute, MRPGCMod.id("effect." + entry.name), modifier.value(), operation);
        }
    }
}
