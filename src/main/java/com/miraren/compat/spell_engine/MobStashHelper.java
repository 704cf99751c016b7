/*
 * When a non-player mob fires an arrow, this walks the mob's active status effects whose type
 * component is a SpellStash and, for each stashed spell, acts on the first trigger that matches an
 * arrow-shot rule. A match either hands the spell to the arrow (TRANSFER) or performs its impacts
 * on the shooter (PERFORM), then lowers that effect's amplifier. Reductions are gathered in a map
 * keyed by effect instance and applied in one pass at the end, so later stashed entries on the
 * same effect see the amplifier already reduced by earlier ones.
 */
package com.miraren.compat.spell_engine;

import com.google.common.base.Suppliers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7924;
import net.spell_engine.Platform;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.api.spell.container.SpellContainerHelper;
import net.spell_engine.internals.SpellExecution;
import net.spell_engine.internals.delivery.SpellStash;
import net.spell_engine.internals.delivery.arrow.ArrowExtension;
import net.spell_engine.internals.delivery.arrow.ArrowHelper;
import net.spell_engine.internals.impact.SpellImpacts;
import net.spell_engine.internals.target.SpellTarget;
import net.spell_engine.utils.PatternMatching;
import net.spell_engine.utils.StatusEffectUtil;
import net.spell_power.api.SpellPower;

/**
 * Processes {@link SpellStash.Entry} trigger rules for non-player mobs shooting arrows: consumes a
 * stash entry on shot and delivers a perform/transfer impact.
 */
public final class MobStashHelper {
    private MobStashHelper() {}

    /**
     * Consume stash entries and deliver impacts when {@code shooter} (non-player) fires {@code arrow}.
     * {@code firedBySpell} drives the {@code arrow_shot.from_spell} condition.
     */
    public static void onMobArrowShot(class_1309 shooter, class_1665 arrow, boolean firedBySpell) {
        if (shooter instanceof class_1657) return;
        // Impacts need a server world, so client-side calls do nothing.
        if (!(shooter.method_37908() instanceof class_3218 world)) return;
        // Only arrows implementing ArrowExtension can carry a transferred spell, so other
        // projectiles are ignored.
        if (!(arrow instanceof ArrowExtension extension)) return;
        Map<class_1293, StatusEffectUtil.Diff> changes = new HashMap<>();
        // Memoized so Platform.tracking runs at most once per shot, and only if a TRANSFER trigger
        // fires.
        var tracking = Suppliers.memoize(() -> Platform.tracking(shooter));
        // Iterates a snapshot, so effects added or removed by impacts during the loop do not
        // disturb the walk.
        for (var effect : List.copyOf(shooter.method_6088().values())) {
            var component = effect.method_5579().comp_349();
            if (!(component instanceof SpellStash stash)) continue;
            for (var stashed : stash.getStashedSpells()) {
                var spellEntry = stashed.spell();
                if (spellEntry == null || stashed.triggers() == null) continue;
                for (var trigger : stashed.triggers()) {
                    if (trigger == null || !arrowShotTriggerMatches(trigger, spellEntry.method_40230().get().method_29177(), shooter, arrow, firedBySpell)) {
                        continue;
                    }
                    var consume = stashed.consume();
                    var currentChange = changes.get(effect);
                    // Uses the amplifier already reduced earlier in this shot, if any; e.g.
                    // amplifier 2 (3 stacks) with consume 2 passes and drops to 0, then a second
                    // entry needing 2 sees 1 stack and is skipped.
                    var amplifier = currentChange != null ? currentChange.newAmplifier() : effect.method_5578();
                    // Unless any stack count is allowed, the effect must hold at least consume
                    // stacks (amplifier + 1).
                    if (!stashed.consume_any_stacks() && (amplifier + 1) < consume) continue;
                    switch (stashed.impactMode()) {
                        case TRANSFER -> ArrowHelper.onArrowShot(extension, shooter, spellEntry, tracking);
                        case PERFORM -> {
                            var spell = spellEntry.comp_349();
                            var spellPower = SpellPower.getSpellPower(spell.school, shooter);
                            var context = new SpellExecution.ImpactContext(
                                    1f, 1f, null, spellPower, SpellTarget.FocusMode.DIRECT, 0)
                                    .position(shooter.method_19538());
                            // The shooter is caster, target and source at once; the context uses
                            // 1f multipliers and the shooter's position.
                            SpellImpacts.performImpacts(world, shooter, shooter, shooter,
                                    spellEntry, spell.impacts, context);
                        }
                        default -> {
                        }
                    }
                    // A consume of 0 leaves the effect untouched; the last Diff argument is 1 when
                    // delayConsume is set, else 0.
                    if (consume != 0) {
                        changes.put(effect, new StatusEffectUtil.Diff(effect,
                                amplifier - consume, stashed.delayConsume() ? 1 : 0));
                    }
                    // Only the first matching trigger of each stashed entry acts.
                    break;
                }
            }
        }
        StatusEffectUtil.applyChanges(shooter, List.copyOf(changes.values()));
    }

    private static boolean arrowShotTriggerMatches(Spell.Trigger trigger, class_2960 spellId,
                                                   class_1309 shooter, class_1665 arrow,
                                                   boolean firedBySpell) {
        // Only ARROW_SHOT triggers at the POST stage apply here.
        if (trigger.type != Spell.Trigger.Type.ARROW_SHOT || trigger.stage != Spell.Trigger.Stage.POST) return false;
        // A chance below 1 is rolled on the shooter's random source; e.g. chance 0.3 fails on a
        // roll of 0.5.
        if (trigger.chance < 1F && shooter.method_59922().method_43057() > trigger.chance) return false;
        if (trigger.caster_conditions != null) {
            for (var condition : trigger.caster_conditions) {
                if (!SpellTarget.evaluate(shooter, null, condition)) return false;
            }
        }
        if (trigger.equipment_condition != null) {
            // The item in the named equipment slot must hold a spell container that includes this
            // spell.
            var container = SpellContainerHelper.containerFromItemStack(shooter.method_6118(trigger.equipment_condition));
            if (container == null || !container.contains(spellId)) return false;
        }
        if (trigger.weapon_condition != null) {
            // The arrow's weapon stack must be non-empty and its item must match the
            // weapon_condition pattern.
            class_1799 weaponStack = arrow.method_59958();
            if (weaponStack == null || weaponStack.method_7960()) return false;
            if (!PatternMatching.matches(weaponStack.method_7909().method_40131(),
                    class_7924.field_41197, trigger.weapon_condition)) return false;
        }
        var arrowShot = trigger.arrow_shot;
        // A null from_spell accepts arrows from either origin.
        if (arrowShot != null && arrowShot.from_spell != null) {
            return arrowShot.from_spell == firedBySpell;
        }
        return true;
    }
}
