package com.miraren.worldgen.modifier;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.miraren.MRPGCMod;
import com.miraren.worldgen.processor.ProcessorBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3532;
import net.minecraft.class_52;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8174;
import net.minecraft.class_8934;

/**
 * Parsed structure block modifier entry. After a structure piece is placed,
 * blocks matching the target (via the shared Matcher) are swapped for the
 * replacement state with the given chance, optionally getting a loot table.
 *
 * @param structures   structure ids ("ns:id") or tags ("#ns:tag")
 * @param pieces       structure piece types ("ns:id"), empty = any
 * @param target       block id ("ns:block") or tag ("#ns:tag")
 * @param chance       probability in [0,1] per matched block
 * @param maxPerPiece  cap on replacements per apply, 0 = unlimited
 * @param replacement  block state placed on matched blocks
 * @param lootTable    loot table assigned to the replacement's block entity
 * @param requiredMods mod ids that must be loaded
 */
public record StructureBlockModifier(
        List<String> structures,
        List<String> pieces,
        String target,
        float chance,
        int maxPerPiece,
        class_2680 replacement,
        Optional<class_2960> lootTable,
        List<String> requiredMods) {

    /**
     * Decoding fails for the whole entry if chance is outside [0,1] or max_per_piece is negative.
     * pieces and required_mods default to empty lists, max_per_piece to 0.
     */
    public static final Codec<StructureBlockModifier> CODEC =
            RecordCodecBuilder.create(i -> i.group(
                    Codec.STRING.listOf().fieldOf("structures").forGetter(StructureBlockModifier::structures),
                    Codec.STRING.listOf().optionalFieldOf("pieces", List.of()).forGetter(StructureBlockModifier::pieces),
                    Codec.STRING.fieldOf("target").forGetter(StructureBlockModifier::target),
                    Codec.floatRange(0f, 1f).fieldOf("chance").forGetter(StructureBlockModifier::chance),
                    Codec.intRange(0, Integer.MAX_VALUE)
                            .optionalFieldOf("max_per_piece", 0).forGetter(StructureBlockModifier::maxPerPiece),
                    class_2680.field_24734.fieldOf("replacement").forGetter(StructureBlockModifier::replacement),
                    class_2960.field_25139.optionalFieldOf("loot_table").forGetter(StructureBlockModifier::lootTable),
                    Codec.STRING.listOf().optionalFieldOf("required_mods", List.of()).forGetter(StructureBlockModifier::requiredMods))
                    .apply(i, StructureBlockModifier::new));

    /**
     * Resolves the string ids once at load time. A bad entry is logged and dropped without failing
     * the modifier, so a modifier whose structures all fail to parse matches nothing.
     */
    public Compiled compile(class_2960 id) {
        String ctx = "structure block modifier " + id;
        List<class_2960> structureIds = new ArrayList<>();
        List<class_6862<class_3195>> structureTags = new ArrayList<>();
        for (String s : structures) {
            // A leading "#" marks a tag; the text after it is parsed as the tag id.
            boolean tag = s.startsWith("#");
            class_2960 sid =
                    class_2960.method_12829(tag ? s.substring(1) : s);
            if (sid == null) {
                MRPGCMod.LOGGER.warn("{}: invalid structure '{}'", ctx, s);
            } else if (tag) {
                structureTags.add(class_6862.method_40092(
                        class_7924.field_41246, sid));
            } else {
                structureIds.add(sid);
            }
        }
        List<class_2960> pieceIds = new ArrayList<>();
        for (String s : pieces) {
            class_2960 pid = class_2960.method_12829(s);
            // A piece type must parse and be registered. If every listed type is dropped here,
            // matches() accepts no piece.
            if (pid == null || !class_7923.field_41146.method_10250(pid)) {
                MRPGCMod.LOGGER.warn("{}: unknown structure piece type '{}'", ctx, s);
            } else {
                pieceIds.add(pid);
            }
        }
        // Null when no loot table is configured; setLootTable returns early on null.
        class_5321<class_52> loot =
                lootTable.map(l -> class_5321.method_29179(
                        class_7924.field_50079, l)).orElse(null);
        // The salt comes from the file id, so different modifiers roll independently at the same
        // position. The long multiply wraps on overflow; a hash of 1 gives a salt of
        // -7046029254386353131.
        return new Compiled(this, structureIds, structureTags, pieceIds,
                ProcessorBlocks.Matcher.parse(target, ctx, "target"),
                loot, (long) id.hashCode() * -7046029254386353131L);
    }

    /** A modifier with all ids resolved; what the hook fires on. */
    public record Compiled(StructureBlockModifier modifier,
                           List<class_2960> structureIds,
            List<class_6862<class_3195>> structureTags,
                           List<class_2960> pieceIds,
                           ProcessorBlocks.Matcher target,
                           class_5321<class_52> lootTable,
                           long salt) {

        /**
         * The structure must match by id or by tag before the piece filter is checked. A modifier
         * that lists no pieces accepts every piece.
         */
        boolean matches(class_6880<class_3195> structure,
                        class_3443 piece) {
            boolean structureMatches = structureIds.stream().anyMatch(structure::method_40226)
                    || structureTags.stream().anyMatch(structure::method_40220);
            if (!structureMatches) return false;
            return modifier.pieces().isEmpty()
                    || pieceIds.contains(class_7923.field_41146.method_10221(piece.method_16653()));
        }

        /**
         * Sweeps x, then z, then y. Under a cap, the blocks visited first in this order are the
         * ones that get replaced.
         */
        void apply(class_5281 world, class_3341 box) {
            int mutated = 0;
            class_2338.class_2339 m = new class_2338.class_2339();
            for (int bx = box.method_35415(); bx <= box.method_35418(); bx++) {
                for (int bz = box.method_35417(); bz <= box.method_35420(); bz++) {
                    for (int by = box.method_35416(); by <= box.method_35419(); by++) {
                        m.method_10103(bx, by, bz);
                        if (!target.matches(world.method_8320(m))) continue;
                        // Seeded from world seed, position and salt, so a block's outcome does not
                        // depend on sweep order or on which chunk triggers the call.
                        class_5819 rng =
                                class_5819.method_43049(
                                        world.method_8412() ^ class_3532.method_15389(m) ^ salt);
                        // A block is replaced only when the first draw is below chance.
                        if (rng.method_43057() >= modifier.chance()) continue;
                        world.method_8652(m, modifier.replacement(), 2);
                        // The block entity is read after the new state is placed, so the loot
                        // table lands on the replacement's entity. The second draw seeds the loot,
                        // which keeps it tied to the position as well.
                        setLootTable(world.method_8321(m), rng.method_43055());
                        mutated++;
                        // The count is local to one call. afterPiece calls this once per chunk
                        // slice of a piece, so a piece spanning two chunks can reach the cap in
                        // each.
                        if (modifier.maxPerPiece() > 0 && mutated >= modifier.maxPerPiece()) return;
                    }
                }
            }
        }

        /**
         * Only these two block entity kinds receive the table. Any other value, including null,
         * fails both instanceof checks and is left unchanged.
         */
        private void setLootTable(class_2586 be, long seed) {
            if (lootTable == null) return;
            if (be instanceof class_8934 container) {
                container.method_54867(lootTable, seed);
            } else if (be instanceof class_8174 brushable) {
                brushable.method_49216(lootTable, seed);
            }
        }
    }
}
