/*
 * Fills item frame entities placed with a structure with a random item. The work happens in
 * processEntity, which EntityNbtProcessor.apply calls with a random seeded from the placement
 * settings and the entity's position. An entity whose id is listed first has its attachment
 * coordinates recomputed. Then, subject to the emptiness filter and a chance roll, it receives one
 * item drawn uniformly from a pool. That pool is resolved from the item ids and tags on each call.
 */
package com.miraren.worldgen.processor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.miraren.worldgen.ModStructureProcessorTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3491;
import net.minecraft.class_3828;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Target: empty item frames (no "Item" nbt) get a random fill
 * Params: items (list of entries "ns:id" = exact item, "#ns:tag" = item tag;
 *         pool = union of resolved entries), entities (entity ids to fill,
 *         default both frame types), chance (0-1, default 1), only_empty
 *         (default true)
 */
public class ItemFrameItemsProcessor extends class_3491 implements EntityNbtProcessor {

    /** Default entity types: both item frame variants. */
    private static final List<String> FRAMES = List.of("minecraft:item_frame", "minecraft:glow_item_frame");

    /**
     * Only items is required: entities defaults to both frame types, only_empty to true, and
     * chance to 1.
     */
    public static final MapCodec<ItemFrameItemsProcessor> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.STRING.listOf().fieldOf("items").forGetter(p -> p.items),
                    Codec.STRING.listOf().optionalFieldOf("entities", FRAMES)
                            .forGetter(p -> p.entities),
                    Codec.BOOL.optionalFieldOf("only_empty", true)
                            .forGetter(p -> p.onlyEmpty),
                    Codec.floatRange(0.0F, 1.0F).optionalFieldOf("chance", 1.0F)
                            .forGetter(p -> p.chance)
            ).apply(instance, ItemFrameItemsProcessor::new));

    private final List<String> items;
    private final List<String> entities;
    private final boolean onlyEmpty;
    private final float chance;

    public ItemFrameItemsProcessor(List<String> items, List<String> entities,
                                   boolean onlyEmpty, float chance) {
        this.items = items;
        this.entities = entities;
        this.onlyEmpty = onlyEmpty;
        this.chance = chance;
    }

    @Override
    public void processEntity(class_5425 world, class_2487 nbt, class_5819 random) {
        // Entities with an unlisted id are left untouched, including their Tile fields.
        if (!entities.contains(nbt.method_10558("id"))) return;
        // This runs before the emptiness and chance checks, so every listed frame is re-attached
        // even when it gets no item.
        reattach(nbt);
        // With onlyEmpty set, a frame whose Item compound has entries keeps it.
        if (onlyEmpty && !nbt.method_10562("Item").method_33133()) return;
        if (random.method_43057() >= chance) return;

        // Duplicates stay in the pool and weight the pick. With items ["minecraft:stick",
        // "#ns:tag"] and stick in that tag, a two-entry tag gives stick 2 of 3 slots.
        List<class_1792> pool = resolvePool();
        // Unparsable ids, unregistered items and empty tags all drop out, and with nothing left
        // the frame stays as it was.
        if (pool.isEmpty()) return;

        // With a pool of 3, method_43048(3) picks an index from 0 to 2.
        class_1792 item = pool.get(random.method_43048(pool.size()));
        class_2487 stack = new class_2487();
        stack.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        stack.method_10569("count", 1);
        nbt.method_10566("Item", stack);
    }

    /**
     * Re-derives TileX/Y/Z from the floored "Pos" so the hanging entity's
     * attachment block follows its placed position.
     */
    private static void reattach(class_2487 nbt) {
        class_2499 pos = nbt.method_10554("Pos", 6);
        // Only entities that already carry TileX are rewritten, and a Pos list without three
        // entries also skips.
        if (pos.size() != 3 || !nbt.method_10545("TileX")) return;
        class_2338 block = class_2338.method_49637(
                pos.method_10611(0), pos.method_10611(1), pos.method_10611(2));
        nbt.method_10569("TileX", block.method_10263());
        nbt.method_10569("TileY", block.method_10264());
        nbt.method_10569("TileZ", block.method_10260());
    }

    private List<class_1792> resolvePool() {
        List<class_1792> pool = new ArrayList<>();
        for (String entry : items) {
            if (entry.startsWith("#")) {
                class_2960 tagId =
                        class_2960.method_12829(entry.substring(1));
                // An unparsable tag is skipped without a warning.
                if (tagId == null) continue;
                for (class_6880<class_1792> holder : class_7923.field_41178
                        .method_40286(class_6862.method_40092(
                                class_7924.field_41197, tagId))) {
                    pool.add(holder.comp_349());
                }
            } else {
                class_2960 itemId = class_2960.method_12829(entry);
                // An unknown item id is dropped without a warning.
                if (itemId != null && class_7923.field_41178.method_10250(itemId)) {
                    pool.add(class_7923.field_41178.method_10223(itemId));
                }
            }
        }
        return pool;
    }

    @Override
    protected class_3828<?> method_16772() {
        return ModStructureProcessorTypes.ITEM_FRAME_ITEMS;
    }
}
