package com.miraren.datagen;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2378;

/**
 * Small convenience helpers used by the datagen tag providers.
 */
public final class MrpgTagBuilders {

    /**
     * Static helpers only, so the class is never instantiated.
     */
    private MrpgTagBuilders() {}

    /**
     * Registers the registry id of each entry as an optional value on a
     * tag builder. Optional values keep the tag from failing to load when its
     * contents are absent.
     *
     * <p>{@code @SafeVarargs} is safe here: the varargs array is only iterated
     * and never written to nor exposed to the caller.
     */
    @SafeVarargs
    public static <T> FabricTagProvider.FabricTagBuilder addOptional(
            FabricTagProvider.FabricTagBuilder builder, class_2378<T> registry, T... entries) {
        // An empty entries array adds nothing and returns the builder unchanged.
        for (T entry : entries) {
            builder.addOptional(registry.method_10221(entry));
        }
        // Returning the same builder lets calls be chained.
        return builder;
    }
}
