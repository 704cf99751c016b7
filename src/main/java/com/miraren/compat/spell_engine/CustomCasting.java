package com.miraren.compat.spell_engine;

import net.minecraft.class_1308;
import net.minecraft.class_2960;

/**
 * Optional hooks into a mob's cast that override cast duration and run cast/release cues.
 * <p>
 * {@link #castTicks(class_1308, class_2960, int)} picks the wind-up duration;
 * {@link #onCastStart(class_1308, class_2960, int)}, {@link #onRelease(class_1308, class_2960)} and
 * {@link #onCastStop(class_1308, class_2960)} are optional no-ops by default.
 */
@FunctionalInterface
public interface CustomCasting {
    /** Wind-up duration in ticks. */
    int castTicks(class_1308 mob, class_2960 spellId, int defaultCastTicks);

    /** Called once when the wind-up begins. Optional. */
    default void onCastStart(class_1308 mob, class_2960 spellId, int castTicks) {}

    /** Called when the cast actually executes. Optional. */
    default void onRelease(class_1308 mob, class_2960 spellId) {}

    /** Called when the cast is canceled or completes (cleanup). Optional. */
    default void onCastStop(class_1308 mob, class_2960 spellId) {}

    /** A fixed wind-up duration in ticks for every cast. */
    static CustomCasting ticks(int ticks) {
        // The default duration is ignored, so every spell cast through this hook winds up for
        // exactly the given ticks.
        return (mob, spellId, defaultCastTicks) -> ticks;
    }

    /** Wind up for the spell's default cast duration, unchanged. */
    static CustomCasting spellDuration() {
        // Passes the default through, which behaves as if no duration override were set while the
        // optional cues can still be used.
        return (mob, spellId, defaultCastTicks) -> defaultCastTicks;
    }
}
