package com.miraren.worldgen.processor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2682;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_4538;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Samples the terrain blocks around a position and picks the most common one by a weighted vote,
 * where nearer samples weigh more.
 */
public final class TerrainSampler {

    private TerrainSampler() {}

    /** A water block or a block holding water fluid. */
    public static boolean isWater(class_2680 state) {
        // This also covers blocks whose fluid is water, such as waterlogged ones.
        return state.method_27852(class_2246.field_10382) || state.method_26227().method_15767(class_3486.field_15517);
    }

    /**
     * Registry path fragments that mark a block as terrain when no tag or listed block matched.
     */
    private static final List<String> TERRAIN_WORDS = List.of(
            "dirt", "soil", "grass", "stone", "sand", "gravel", "clay", "mud", "podzol", "mycelium");

    /** A solid full-cube block without block entity that is terrain by tag, by block, or by id wording as a fallback. */
    public static boolean isTerrain(class_2680 state) {
        // Air, water and any block with a block entity are rejected before any tag or name check.
        if (state.method_26215() || isWater(state) || state.method_31709()) {
            return false;
        }
        // The shape is tested against an empty getter at the origin, so the result does not depend
        // on the world.
        if (!state.method_26234(class_2682.field_12294, class_2338.field_10980)) {
            return false;
        }
        if (state.method_26164(class_3481.field_29822) || state.method_26164(class_3481.field_15466)
                || state.method_26164(class_3481.field_25806) || state.method_26164(class_3481.field_36265)
                || state.method_26164(class_3481.field_29823)) {
            return true;
        }
        if (state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10194)
                || state.method_27852(class_2246.field_10520) || state.method_27852(class_2246.field_10402)
                || state.method_27852(class_2246.field_37576) || state.method_27852(class_2246.field_37547)
                || state.method_27852(class_2246.field_10255) || state.method_27852(class_2246.field_10460)
                || state.method_27852(class_2246.field_28681) || state.method_27852(class_2246.field_28685)
                || state.method_27852(class_2246.field_10253) || state.method_27852(class_2246.field_10362)
                || state.method_27852(class_2246.field_10445) || state.method_27852(class_2246.field_9989)
                || state.method_27852(class_2246.field_28888) || state.method_27852(class_2246.field_27114)
                || state.method_27852(class_2246.field_27165) || state.method_27852(class_2246.field_28049)) {
            return true;
        }
        // Only the id path is used, without namespace, so blocks from other namespaces can match
        // by wording.
        String path = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        // This runs before the word scan. A path such as stone_bricks would otherwise pass on
        // "stone".
        if (path.contains("brick") || path.contains("ore")) {
            return false;
        }
        for (String word : TERRAIN_WORDS) {
            if (path.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The most common terrain block among weighted samples right below {@code pos}, along the
     * horizontal lines out to {@code radius}, and across the layer below the square around
     * {@code pos}, or {@code null} when no sampled block is terrain. Positions in
     * {@code structureBlocks} are skipped.
     */
    @Nullable
    public static class_2680 mostCommon(class_4538 level, class_2338 pos, int radius, boolean below, boolean horizontal, Set<class_2338> structureBlocks) {
        Map<class_2248, Integer> counts = new HashMap<>();
        Map<class_2248, class_2680> exemplars = new HashMap<>();
        if (below) {
            // The block right under pos has a fixed weight of 3, whatever the radius.
            sample(level, pos.method_10074(), 3, counts, exemplars, structureBlocks);
        }
        if (horizontal) {
            for (class_2350 direction : class_2350.class_2353.field_11062) {
                for (int step = 1; step <= radius; step++) {
                    class_2338 sample = pos.method_10079(direction, step);
                    // The weight falls with distance: radius 3 gives steps 1, 2, 3 weights 3, 2,
                    // 1. With radius 0 this loop adds nothing.
                    int weight = radius - step + 1;
                    sample(level, sample, weight, counts, exemplars, structureBlocks);
                    sample(level, sample.method_10074(), weight, counts, exemplars, structureBlocks);
                }
            }
        }
        // Layer below the square around pos; nearer columns weigh more.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // The center column is skipped, so the block under pos counts only through the
                // below sample.
                if (dx == 0 && dz == 0) {
                    continue;
                }
                // Weight follows ring distance: radius 3 gives the ring at distance 1 weight 3 and
                // the outer ring weight 1. This layer is sampled whatever the flags are.
                int weight = Math.max(1, radius - Math.max(Math.abs(dx), Math.abs(dz)) + 1);
                sample(level, pos.method_10069(dx, -1, dz), weight, counts, exemplars, structureBlocks);
            }
        }
        // Votes are counted per block, not per state. The returned state is the first one sampled
        // for the winning block.
        return counts.entrySet().stream()
                .max(Map.Entry.comparingByValue())
                .map(entry -> exemplars.get(entry.getKey()))
                .orElse(null);
    }

    private static void sample(class_4538 level, class_2338 pos, int weight, Map<class_2248, Integer> counts, Map<class_2248, class_2680> exemplars, Set<class_2338> structureBlocks) {
        // Positions in structureBlocks are skipped so the structure's own blocks cast no votes.
        if (structureBlocks.contains(pos)) {
            return;
        }
        class_2680 state = level.method_8320(pos);
        if (!isTerrain(state)) {
            return;
        }
        counts.merge(state.method_26204(), weight, Integer::sum);
        // Only the first state seen is kept, so later states of the same block do not change the
        // result.
        exemplars.putIfAbsent(state.method_26204(), state);
    }
}
