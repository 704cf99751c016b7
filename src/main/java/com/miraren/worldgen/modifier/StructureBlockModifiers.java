package com.miraren.worldgen.modifier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.miraren.MRPGCMod;
import com.miraren.platform.MrpgPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3300;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_5281;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Data-driven design: {@code data/<ns>/miraren/structure_block_modifier/*.json}.
 * Params supported:
 *   "structures"    required — list of structure ids ("ns:id") or tags
 *                    ("#ns:tag"); only these structures' pieces are touched.
 *   "pieces"        optional — list of structure piece types ("ns:id");
 *                    only pieces of these types are touched. Empty = any.
 *   "target"        required — block id ("ns:block") or tag ("#ns:tag").
 *   "chance"        required — probability in [0,1] per matched block.
 *   "max_per_piece" optional — cap on replacements per (piece, modifier).
 *                    0 = unlimited. Default 0.
 *   "replacement"   required — BlockState object ({"Name":.,"Properties":.})
 *                    replacing matched blocks.
 *   "loot_table"    optional — loot table id; matched block entities get it
 *                    (RandomizableContainerBlockEntity / BrushableBlockEntity).
 *   "required_mods" optional — list of mod ids; any mod not loaded →
 *                    skip.
 */
public class StructureBlockModifiers extends class_4309 {

    public static final String DIRECTORY = "miraren/structure_block_modifier";

    public static final class_2960 ID =
            MRPGCMod.id("structure_block_modifiers");

    private static final Gson GSON = new GsonBuilder().create();

    /**
     * Replaced as a whole with an immutable list, never filled in place. Generation threads
     * reading the volatile field see either the old list or the complete new one.
     */
    private static volatile List<StructureBlockModifier.Compiled> modifiers = List.of();

    public StructureBlockModifiers() {
        super(GSON, DIRECTORY);
    }

    protected void apply(Map<class_2960, JsonElement> files,
                         class_3300 manager,
                         class_3695 profiler) {
        List<StructureBlockModifier.Compiled> loaded = new ArrayList<>();
        // Files are decoded independently. A decode error is logged, and an entry is added only
        // when parsing yields a value, so one bad file does not stop the rest from loading.
        files.forEach((id, json) -> {
            // Checked on the raw json before decoding, so files for mods that are not loaded are
            // dropped without being decoded.
            if (!requiredModsLoaded(json)) return;
            StructureBlockModifier.CODEC.parse(JsonOps.INSTANCE, json)
                    .resultOrPartial(e -> MRPGCMod.LOGGER
                            .error("Skipping structure block modifier {}: {}", id, e))
                    .ifPresent(sbm -> loaded.add(sbm.compile(id)));
        });
        // Published once, after every file has been processed.
        modifiers = List.copyOf(loaded);
        MRPGCMod.LOGGER.info("Loaded {} structure block modifiers", loaded.size());
    }

    /**
     * Non-object json, or json without a required_mods list, counts as satisfied, and so do
     * non-string entries: the codec then rejects a malformed list. Every listed mod must be
     * loaded. This check is the only place required_mods is enforced; compile() ignores it.
     */
    private static boolean requiredModsLoaded(JsonElement json) {
        if (!(json instanceof JsonObject o)
                || !(o.get("required_mods") instanceof JsonArray mods)) return true;
        for (JsonElement e : mods) {
            if (e.isJsonPrimitive() && !MrpgPlatform.isModLoaded(e.getAsString())) return false;
        }
        return true;
    }

    /** Hook target: apply every matching modifier to one piece's blocks. */
    public static void afterPiece(class_5281 level,
                                  class_3195 structure,
                                  class_3443 piece,
                                  class_3341 chunkBox) {
        // The field is read once, so a reload during this call cannot swap the list mid-loop.
        List<StructureBlockModifier.Compiled> current = modifiers;
        if (current.isEmpty()) return;
        // Pos-by-pos rng (deterministic per block, stable across regeneration).
        // Cap the sweep to the intersection of this piece's box and the chunk
        // being placed so each piece's blocks are touched exactly once across
        // the chunks it straddles.
        class_3341 pieceBox = piece.method_14935();
        // Skips pieces whose box does not touch the chunk being placed.
        if (!pieceBox.method_14657(chunkBox)) return;
        // The structure is looked up as a registry holder because tag membership is tested on the
        // holder.
        class_6880<class_3195> holder =
                level.method_30349().method_30530(class_7924.field_41246)
                        .method_47983(structure);
        // Intersection of the piece and chunk boxes: a piece spanning x 10..40 in a chunk spanning
        // x 16..31 is swept over x 16..31.
        class_3341 box =
                new class_3341(
                        Math.max(pieceBox.method_35415(), chunkBox.method_35415()), Math.max(pieceBox.method_35416(), chunkBox.method_35416()), Math.max(pieceBox.method_35417(), chunkBox.method_35417()),
                        Math.min(pieceBox.method_35418(), chunkBox.method_35418()), Math.min(pieceBox.method_35419(), chunkBox.method_35419()), Math.min(pieceBox.method_35420(), chunkBox.method_35420()));
        // Matching modifiers run in list order on the same blocks, so a later modifier can match
        // blocks that an earlier one placed.
        for (StructureBlockModifier.Compiled sbm : current) {
            if (sbm.matches(holder, piece)) {
                sbm.apply(level, box);
            }
        }
    }

    /** Reload hook: hands the loaded files to {@link #apply}. */
    protected void method_18788(Map<class_2960, JsonElement> files, class_3300 manager, class_3695 profiler) {
        apply(files, manager, profiler);
    }

    /** Reload hook: reads the json files through the base loader. */
    protected Map<class_2960, JsonElement> method_18789(class_3300 manager, class_3695 profiler) {
        return super.method_20731(manager, profiler);
    }
}
