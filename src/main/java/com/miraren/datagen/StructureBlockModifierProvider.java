package com.miraren.datagen;

import com.mojang.serialization.JsonOps;
import com.miraren.worldgen.modifier.StructureBlockModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

/**
 * Base provider to generate {@link StructureBlockModifier} JSONs.
 *
 * <p>Subclasses implement {@link #generate(BiConsumer)} and call
 * {@code consumer.accept(id, modifier)} for each modifier to emit. The provider
 * then routes each one onto its own path, resulting in files at:
 * {@code data/<modid>/miraren/structure_block_modifier/<path>.json}</p>
 */
@SuppressWarnings("UnstableApiUsage")
public abstract class StructureBlockModifierProvider implements class_2405 {
    private final class_7784.class_7489 paths;

    protected StructureBlockModifierProvider(class_7784 output) {
        this.paths = output.method_45973(
                class_7784.class_7490.field_39367, "miraren/structure_block_modifier");
    }

    /**
     * Override this to define the modifiers that should be generated.
     * Call {@code consumer.accept(id, modifier)} for each modifier.
     *
     * @param consumer The consumer to accept generated modifiers.
     */
    protected abstract void generate(BiConsumer<class_2960, StructureBlockModifier> consumer);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        // Filled only while generate runs, so the consumer must be called before generate returns;
        // later calls are not awaited.
        List<CompletableFuture<?>> futures = new ArrayList<>();
        // getOrThrow makes an encoding failure throw out of this method itself, not as a failed
        // future. Two modifiers with the same id resolve to the same path.
        generate((id, modifier) -> futures.add(class_2405.method_10320(
                writer,
                StructureBlockModifier.CODEC.encodeStart(JsonOps.INSTANCE, modifier).getOrThrow(),
                paths.method_44107(id)
        )));
        // Completes once every write finishes; with no modifiers it completes at once.
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() {
        return "Structure Block Modifiers";
    }
}
