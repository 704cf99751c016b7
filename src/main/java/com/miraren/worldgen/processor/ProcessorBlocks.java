package com.miraren.worldgen.processor;

import com.miraren.MRPGCMod;

import java.util.Optional;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3492;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/** Shared helpers for the structure block processors: target matching and
 *  deterministic per-placement rng. */
public final class ProcessorBlocks {

    private ProcessorBlocks() {
    }

    /** Resolve a block id param; warn (naming processor + field) on unknowns. */
    public static Optional<class_2248> resolve(String raw, String processor, String field) {
        class_2960 id = class_2960.method_12829(raw);
        // An unparseable id and an unregistered one both yield empty and log the same warning.
        Optional<class_2248> block = id == null ? Optional.empty() : class_7923.field_41175.method_17966(id);
        if (block.isEmpty()) {
            MRPGCMod.LOGGER.warn("Structure processor {}: unknown block '{}' in '{}'",
                    processor, raw, field);
        }
        return block;
    }

    /** Hash salt from the given parts so processors with different params
     *  draw different streams. */
    public static long salt(String... parts) {
        // A polynomial string hash over the parts. With no parts, the start value is returned
        // unchanged.
        long h = 1125899906842597L;
        for (String part : parts) {
            for (int i = 0; i < part.length(); i++) {
                // Long overflow wraps; the result is used only as a seed.
                h = 31 * h + part.charAt(i);
            }
            // The separator after each part keeps ("ab", "c") and ("a", "bc") from hashing the
            // same.
            h = 31 * h + '|';
        }
        return h;
    }

    /** Position-seeded rng: stable across thread order and regeneration. */
    public static class_5819 blockRandom(long worldSeed, class_2338 pos) {
        // The same world seed and position always give the same stream.
        return class_5819.method_43049(worldSeed ^ class_3532.method_15389(pos));
    }

    /** Copies onto {@code to} every property of {@code from} that the target
     *  block also has, matched by name. */
    public static class_2680 copyProperties(class_2680 from, class_2680 to) {
        class_2680 result = to;
        // Properties are matched by name only. A property missing on the target is skipped.
        for (var property : from.method_28501()) {
            var target = to.method_26204().method_9595().method_11663(property.method_11899());
            if (target != null) {
                result = copyValue(from, property, result, target);
            }
        }
        return result;
    }

    private static <T extends Comparable<T>> class_2680 copyValue(class_2680 from,
                                                                  class_2769<T> property,
                                                                  class_2680 to,
                                                                  class_2769<?> target) {
        // The value is passed through its string form, so properties of different types that share
        // a name transfer when the text parses.
        return parseInto(to, target, property.method_11901(from.method_11654(property)));
    }

    private static <V extends Comparable<V>> class_2680 parseInto(class_2680 state,
                                                                  class_2769<V> property, String value) {
        // If the target cannot parse the value, the state is returned with that property
        // unchanged.
        return property.method_11900(value).map(parsed -> state.method_11657(property, parsed)).orElse(state);
    }

    /** True when pos lies inside the placement's bounding box, or when there
     *  is no box. */
    public static boolean inChunk(class_3492 settings, class_2338 pos) {
        class_3341 bounds = settings.method_15124();
        // With no bounds, every position counts as inside.
        return bounds == null || bounds.method_14662(pos);
    }

    /**
     * Parsed target matcher: a block or a block tag ("#namespace:tag").
     */
    public record Matcher(@Nullable class_6862<class_2248> tag, @Nullable class_2248 block) {

        /**
         * A leading "#" means a tag. An invalid tag id, or an unknown block, yields a matcher with
         * both fields null, which matches nothing.
         */
        public static Matcher parse(String raw, String processor, String field) {
            if (raw.startsWith("#")) {
                class_2960 id = class_2960.method_12829(raw.substring(1));
                if (id == null) {
                    MRPGCMod.LOGGER.warn("Structure processor {}: invalid tag '{}' in '{}'",
                            processor, raw, field);
                    return new Matcher(null, null);
                }
                return new Matcher(class_6862.method_40092(class_7924.field_41254, id), null);
            }
            return new Matcher(null, resolve(raw, processor, field).orElse(null));
        }

        public boolean matches(class_2680 state) {
            // parse sets at most one field; the tag is checked first.
            if (tag != null) return state.method_26164(tag);
            return block != null && state.method_27852(block);
        }
    }
}
