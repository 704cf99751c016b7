/*
 * Replaces some of a structure piece's matching blocks after placement. The processing method
 * gathers the indices of matching entries in the placed list. It then puts them in an order and
 * picks a count, and replace() gives the first that many entries the replacement. Remaining
 * candidates may get a fallback state, or a state blended from neighbouring template blocks
 * through templateStatesByPos() and blendedState(). The matcher and salt are computed once in the
 * constructor and shared by every call.
 */
package com.miraren.worldgen.processor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.miraren.worldgen.ModStructureProcessorTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_156;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2682;
import net.minecraft.class_2960;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3828;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_6017;

/**
 * Swaps a random subset of the matching blocks in a piece for a replacement.
 *
 * <p>In count mode a random number of matching blocks, drawn from {@code count}, is picked using the
 * piece's random source. In chance mode each candidate rolls against {@code chance} with a random
 * seeded from the world seed, a salt derived from the processor's target, replacement and loot table,
 * and the block's position; {@code count}, if given, caps how many of the rolled blocks are replaced.
 * Candidates that are not replaced can get a fallback state or one blended from their neighbours.
 */
public class RandomReplaceProcessor extends class_3491 {

    /**
     * Decoding fails when both count and chance are absent. Chance must lie in 0 to 1, and
     * keep_properties and blend_fallback default to false.
     */
    public static final MapCodec<RandomReplaceProcessor> CODEC = RecordCodecBuilder.<RandomReplaceProcessor>mapCodec(
            instance -> instance.group(
                    Codec.STRING.fieldOf("target").forGetter(processor -> processor.target),
                    class_6017.field_29946.optionalFieldOf("count").forGetter(processor -> processor.count),
                    Codec.floatRange(0f, 1f).optionalFieldOf("chance").forGetter(processor -> processor.chance),
                    class_2680.field_24734.fieldOf("replacement").forGetter(processor -> processor.replacement),
                    Codec.BOOL.optionalFieldOf("keep_properties", false).forGetter(processor -> processor.keepProperties),
                    class_2960.field_25139.optionalFieldOf("loot_table").forGetter(processor -> processor.lootTable),
                    class_2680.field_24734.optionalFieldOf("fallback").forGetter(processor -> processor.fallback),
                    Codec.BOOL.optionalFieldOf("blend_fallback", false).forGetter(processor -> processor.blendFallback)
            ).apply(instance, RandomReplaceProcessor::new)
    ).validate(processor -> processor.count.isEmpty() && processor.chance.isEmpty()
            ? DataResult.error(() -> "miraren:random_replace needs 'count', 'chance' or both") : DataResult.success(processor));

    private final String target;
    private final Optional<class_6017> count;
    private final Optional<Float> chance;
    private final class_2680 replacement;
    private final boolean keepProperties;
    private final Optional<class_2960> lootTable;
    private final Optional<class_2680> fallback;
    private final boolean blendFallback;
    private final ProcessorBlocks.Matcher matcher;
    private final long salt;

    public RandomReplaceProcessor(String target, Optional<class_6017> count, Optional<Float> chance,
                                  class_2680 replacement, boolean keepProperties, Optional<class_2960> lootTable,
                                  Optional<class_2680> fallback, boolean blendFallback) {
        this.target = target;
        this.count = count;
        this.chance = chance;
        this.replacement = replacement;
        this.keepProperties = keepProperties;
        this.lootTable = lootTable;
        this.fallback = fallback;
        this.blendFallback = blendFallback;
        // Parsed once here so each block test reuses it; the extra strings name the processor and
        // field for whatever the parser reports on a bad target.
        matcher = ProcessorBlocks.Matcher.parse(target, "miraren:random_replace", "target");
        // Computed once from target, replacement and loot table id, then mixed into the world seed
        // for chance rolls.
        salt = ProcessorBlocks.salt(target, replacement.toString(), lootTable.map(class_2960::toString).orElse(""));
    }

    /** Count-only mode without property copying: replaces up to {@code count} random matching blocks. */
    public RandomReplaceProcessor(String target, class_6017 count, class_2680 replacement,
                                  Optional<class_2960> lootTable, Optional<class_2680> fallback, boolean blendFallback) {
        // Leaves chance empty, so this constructor always yields count mode and never trips the
        // codec's validation.
        this(target, Optional.of(count), Optional.empty(), replacement, false, lootTable, fallback, blendFallback);
    }

    private boolean matches(class_2680 state) {
        return matcher.matches(state);
    }

    @Override
    public List<class_3499.class_3501> method_49887(class_5425 level, class_2338 jigsawPiecePos, class_2338 jigsawPieceBottomCenterPos,
                                                    List<class_3499.class_3501> beforeInfos, List<class_3499.class_3501> afterInfos,
                                                    class_3492 data) {
        // Indices into afterInfos rather than positions, so replace() can overwrite entries in a
        // copy at the same slots.
        List<Integer> candidates = new ArrayList<>();
        for (int i = 0; i < afterInfos.size(); i++) {
            if (matches(afterInfos.get(i).comp_1342())) {
                candidates.add(i);
            }
        }
        // No matches returns the input list unchanged, and no random values are drawn.
        if (candidates.isEmpty()) {
            return afterInfos;
        }
        // One random source serves shuffling, count sampling and loot seeds, so changing the order
        // of these draws changes which blocks are picked.
        class_5819 random = data.method_15115(jigsawPiecePos);
        if (chance.isPresent()) {
            // Each block's roll depends only on this seed and its position, not on how many
            // candidates precede it.
            long seed = level.method_8410().method_8412() ^ salt;
            List<Integer> selected = new ArrayList<>();
            List<Integer> remaining = new ArrayList<>();
            for (int index : candidates) {
                class_5819 blockRandom = ProcessorBlocks.blockRandom(seed, afterInfos.get(index).comp_1341());
                (blockRandom.method_43057() < chance.get() ? selected : remaining).add(index);
            }
            // Only rolled blocks are shuffled; unrolled ones follow in their original order so
            // replace() treats them as leftovers for fallback.
            class_156.method_43028(selected, random);
            candidates = new ArrayList<>(selected);
            candidates.addAll(remaining);
            // Negative samples clamp to 0. With 5 rolled blocks and a sampled count of 3, picks is
            // 3, and the other 2 rolled blocks plus every unrolled one fall to fallback; without
            // count all 5 are replaced.
            int requestedSamples = count.map(provider -> Math.max(0, provider.method_35008(random))).orElse(selected.size());
            return replace(afterInfos, beforeInfos, candidates, Math.min(selected.size(), requestedSamples), random);
        }
        // Reached only with chance absent; count is then required, as orElseThrow throws
        // otherwise. With 4 candidates and a sample of 7, picks is 4.
        int picks = Math.min(candidates.size(), Math.max(0, count.orElseThrow().method_35008(random)));
        // Shuffled after the count is drawn, so the first picks entries are a random subset.
        class_156.method_43028(candidates, random);
        return replace(afterInfos, beforeInfos, candidates, picks, random);
    }

    private List<class_3499.class_3501> replace(List<class_3499.class_3501> afterInfos, List<class_3499.class_3501> beforeInfos,
                                                List<Integer> candidates, int picks, class_5819 random) {
        // Writes go to a copy; afterInfos is still read for original states and positions.
        List<class_3499.class_3501> result = new ArrayList<>(afterInfos);
        for (int i = 0; i < picks; i++) {
            int index = candidates.get(i);
            class_3499.class_3501 info = afterInfos.get(index);
            // With keepProperties, properties of the matched block are carried onto the
            // replacement through ProcessorBlocks.
            class_2680 state = keepProperties ? ProcessorBlocks.copyProperties(info.comp_1342(), replacement) : replacement;
            // Each replaced block gets its own loot seed, drawn from the shared random only when a
            // loot table is set.
            result.set(index, new class_3499.class_3501(info.comp_1341(), state, lootNbt(random)));
        }
        // Nothing more to do when neither leftover option is configured.
        if (fallback.isEmpty() && !blendFallback) {
            return result;
        }
        // The neighbour map is built only when blending, since it scans the whole piece.
        Map<class_2338, class_2680> states = blendFallback ? templateStatesByPos(beforeInfos, afterInfos) : Map.of();
        for (int i = picks; i < candidates.size(); i++) {
            int index = candidates.get(i);
            class_3499.class_3501 info = afterInfos.get(index);
            // A blended state wins over the fallback; with neither, the candidate keeps its
            // current state.
            class_2680 state = blendFallback ? blendedState(states, info.comp_1341()) : null;
            if (state == null) {
                state = fallback.orElse(null);
            }
            if (state != null) {
                // Leftover entries lose any NBT they carried.
                result.set(index, new class_3499.class_3501(info.comp_1341(), state, null));
            }
        }
        return result;
    }

    /**
     * Returns null without a loot table, so replaced blocks carry no NBT then.
     */
    private class_2487 lootNbt(class_5819 random) {
        if (lootTable.isEmpty()) {
            return null;
        }
        class_2487 nbt = new class_2487();
        nbt.method_10582("LootTable", lootTable.get().toString());
        nbt.method_10544("LootTableSeed", random.method_43055());
        return nbt;
    }

    // Maps each current position to its template state, taken from the original list when both lists
    // line up by index and from the current list otherwise. Blocks with NBT or block entities are skipped.
    private static Map<class_2338, class_2680> templateStatesByPos(List<class_3499.class_3501> beforeInfos,
                                                                   List<class_3499.class_3501> afterInfos) {
        // Equal sizes are taken to mean entry i in both lists is the same block; keys always come
        // from afterInfos positions.
        boolean positionalBefore = beforeInfos.size() == afterInfos.size();
        Map<class_2338, class_2680> states = new HashMap<>();
        for (int i = 0; i < afterInfos.size(); i++) {
            class_3499.class_3501 info = positionalBefore ? beforeInfos.get(i) : afterInfos.get(i);
            // Blocks with NBT or a block entity are left out, so blending never copies them.
            if (info.comp_1343() == null && !info.comp_1342().method_31709()) {
                states.put(afterInfos.get(i).comp_1341(), info.comp_1342());
            }
        }
        return states;
    }

    // Most common full-cube neighbour state in all six directions that is not itself a target block,
    // or null when there is none.
    private class_2680 blendedState(Map<class_2338, class_2680> states, class_2338 pos) {
        Map<class_2680, Integer> counts = new HashMap<>();
        for (class_2350 direction : class_2350.values()) {
            class_2680 neighbor = states.get(pos.method_10093(direction));
            // Target blocks are excluded so a blend never reproduces what is being replaced, and
            // only full-cube shapes count. With neighbours stone, stone, stone, dirt, dirt the
            // result is stone.
            if (neighbor != null && !matches(neighbor) && neighbor.method_26234(class_2682.field_12294, class_2338.field_10980)) {
                counts.merge(neighbor, 1, Integer::sum);
            }
        }
        return counts.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }

    @Override
    protected class_3828<?> method_16772() {
        // Links this processor to its registered type, which carries CODEC for serialization.
        return ModStructureProcessorTypes.RANDOM_REPLACE;
    }
}
