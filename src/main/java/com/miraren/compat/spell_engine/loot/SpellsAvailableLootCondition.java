/*
 * A loot condition that passes only if at least one registered spell has a tier in an inclusive
 * range and, when pools are given, matches one of them. The spell registry is read through the
 * loot context. In JSON the pools are set as spell_pools. The tier bounds default to 0 and
 * Integer.MAX_VALUE, so an empty config passes whenever any spell with a non-negative tier exists.
 */
package com.miraren.compat.spell_engine.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_47;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_6862;
import net.spell_engine.api.spell.registry.SpellRegistry;

public record SpellsAvailableLootCondition(List<String> pools, int tierMin, int tierMax) implements class_5341 {
    public static final class_2960 ID = class_2960.method_60655("miraren", "spells_available");
    public static final MapCodec<SpellsAvailableLootCondition> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.STRING.listOf().optionalFieldOf("spell_pools", List.of()).forGetter(SpellsAvailableLootCondition::pools),
                    Codec.INT.optionalFieldOf("spell_tier_min", 0).forGetter(SpellsAvailableLootCondition::tierMin),
                    Codec.INT.optionalFieldOf("spell_tier_max", Integer.MAX_VALUE).forGetter(SpellsAvailableLootCondition::tierMax)
            ).apply(instance, SpellsAvailableLootCondition::new));
    public static final class_5342 TYPE = new class_5342(CODEC);

    /**
     * Each call to the returned builder creates a new condition with the given pools and bounds.
     */
    public static class_5341.class_210 builder(List<String> pools, int tierMin, int tierMax) {
        return () -> new SpellsAvailableLootCondition(pools, tierMin, tierMax);
    }

    @Override
    public class_5342 method_29325() {
        return TYPE;
    }

    @Override
    public boolean test(class_47 context) {
        return SpellRegistry.stream(context.method_299()).anyMatch(entry -> {
            int tier = entry.comp_349().tier;
            // Both bounds are inclusive: with min 1 and max 2, tiers 1 and 2 pass, while tiers 0
            // and 3 fail.
            if (tier < tierMin || tier > tierMax) return false;
            // With no pools, any spell inside the tier range is enough.
            if (pools.isEmpty()) return true;
            for (String pool : pools) {
                // Entries starting with '#' name a spell tag, others a single spell id
                if (pool.startsWith("#")) {
                    class_2960 tag = class_2960.method_12829(pool.substring(1));
                    // The null check skips a tag entry whose name does not parse, so it matches
                    // nothing instead of failing.
                    if (tag != null && entry.method_40220(class_6862.method_40092(SpellRegistry.KEY, tag))) return true;
                } else if (entry.method_40230().map(key -> key.method_29177().toString().equals(pool)).orElse(false)) {
                    return true;
                }
            }
            return false;
        });
    }
}
