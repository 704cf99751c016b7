/*
 * Each processor type is a lambda that hands back its processor's codec. register adds all three
 * types to class_7923.field_41161 under miraren:<name>. Structure data names a processor type by
 * that id, and the entry is decoded through the codec the type returns.
 */
package com.miraren.worldgen;

import com.miraren.MRPGCMod;
import com.miraren.worldgen.processor.ContainerLootProcessor;
import com.miraren.worldgen.processor.ItemFrameItemsProcessor;
import com.miraren.worldgen.processor.RandomReplaceProcessor;

import net.minecraft.class_2378;
import net.minecraft.class_3491;
import net.minecraft.class_3828;
import net.minecraft.class_7923;

/**
 * The mod's structure processor types, registered as {@code miraren:<name>}.
 */
public final class ModStructureProcessorTypes {
    public static final class_3828<ContainerLootProcessor> CONTAINER_LOOT = () -> ContainerLootProcessor.CODEC;
    public static final class_3828<RandomReplaceProcessor> RANDOM_REPLACE = () -> RandomReplaceProcessor.CODEC;
    public static final class_3828<ItemFrameItemsProcessor> ITEM_FRAME_ITEMS = () -> ItemFrameItemsProcessor.CODEC;

    private ModStructureProcessorTypes() {
    }

    /**
     * The startup test checks these three names, so renaming one breaks both that test and any
     * structure data using the old id.
     */
    public static void register() {
        register("container_loot", CONTAINER_LOOT);
        register("random_replace", RANDOM_REPLACE);
        register("item_frame_items", ITEM_FRAME_ITEMS);
    }

    private static <P extends class_3491> void register(String name, class_3828<P> type) {
        class_2378.method_10230(class_7923.field_41161, MRPGCMod.id(name), type);
    }
}
