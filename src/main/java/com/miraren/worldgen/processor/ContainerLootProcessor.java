/*
 * Gives matching blocks a loot table and a per-block seed while a structure template is placed.
 * Each block info must pass the method_31709 check on its state and the target matcher. If it
 * already carries a LootTable and replace_existing is off, it is skipped. A position-seeded roll
 * below chance then writes the table id and a seed drawn from the same random into that block's
 * nbt. Changed infos go into a copied list, so the input list comes back whenever nothing changed.
 */
package com.miraren.worldgen.processor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.miraren.worldgen.ModStructureProcessorTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3828;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

/**
 * Target: matched container gets lootTable + fresh seed
 * Params: target (block id/tag), loot_table, chance (0-1), replace_existing (bool)
 */
public class ContainerLootProcessor extends class_3491 {

    private static final String LOOT_TABLE_KEY = "LootTable";
    private static final String LOOT_TABLE_SEED_KEY = "LootTableSeed";

    public static final MapCodec<ContainerLootProcessor> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.STRING.fieldOf("target").forGetter(p -> p.target),
                    class_2960.field_25139.fieldOf("loot_table").forGetter(p -> p.lootTable),
                    Codec.floatRange(0.0F, 1.0F).optionalFieldOf("chance", 1.0F)
                            .forGetter(p -> p.chance),
                    Codec.BOOL.optionalFieldOf("replace_existing", false)
                            .forGetter(p -> p.replaceExisting)
            ).apply(instance, ContainerLootProcessor::new));

    private final String target;
    private final class_2960 lootTable;
    private final float chance;
    private final boolean replaceExisting;
    private final ProcessorBlocks.Matcher matcher;
    private final long salt;

    public ContainerLootProcessor(String target, class_2960 lootTable, float chance,
                                  boolean replaceExisting) {
        this.target = target;
        this.lootTable = lootTable;
        this.chance = chance;
        this.replaceExisting = replaceExisting;
        this.matcher = ProcessorBlocks.Matcher.parse(target, "miraren:container_loot", "target");
        // The salt mixes only target and loot table, so the rolls differ between processors that
        // differ in those two params.
        this.salt = ProcessorBlocks.salt(target, lootTable.toString());
    }

    @Override
    public List<class_3499.class_3501> method_49887(class_5425 world, class_2338 structurePos,
                                                    class_2338 structurePivotPos,
                                                    List<class_3499.class_3501> originalBlockInfos,
                                                    List<class_3499.class_3501> currentBlockInfos,
                                                    class_3492 settings) {
        // blockRandom xors the position hash onto this value, so each block's roll depends only on
        // seed, params and position, not on the order of the list.
        long worldSeed = world.method_8410().method_8412() ^ salt;
        List<class_3499.class_3501> result = null;
        for (int i = 0; i < currentBlockInfos.size(); i++) {
            class_3499.class_3501 info = currentBlockInfos.get(i);
            if (!info.comp_1342().method_31709() || !matcher.matches(info.comp_1342())) {
                continue;
            }
            // A block with no nbt holds no existing table and goes on to the chance roll.
            if (!replaceExisting && info.comp_1343() != null
                    && info.comp_1343().method_10545(LOOT_TABLE_KEY)) {
                continue;
            }
            class_5819 random = ProcessorBlocks.blockRandom(worldSeed, info.comp_1341());
            // A draw at or above chance skips the block, so chance 0 changes nothing.
            if (random.method_43057() >= chance) {
                continue;
            }
            // The existing tag goes through method_10553 before it is written to, and a block
            // without nbt gets a new empty tag.
            class_2487 nbt = info.comp_1343() != null ? info.comp_1343().method_10553() : new class_2487();
            nbt.method_10582(LOOT_TABLE_KEY, lootTable.toString());
            // The seed is drawn after the chance roll from the same random, so it is also fixed
            // per position.
            nbt.method_10544(LOOT_TABLE_SEED_KEY, random.method_43055());
            // The list is copied only on the first change, and later changes reuse that copy.
            if (result == null) result = new ArrayList<>(currentBlockInfos);
            result.set(i, new class_3499.class_3501(info.comp_1341(), info.comp_1342(), nbt));
        }
        return result != null ? result : currentBlockInfos;
    }

    @Override
    protected class_3828<?> method_16772() {
        return ModStructureProcessorTypes.CONTAINER_LOOT;
    }
}
