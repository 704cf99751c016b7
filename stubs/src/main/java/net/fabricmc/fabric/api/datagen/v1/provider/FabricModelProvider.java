/** Stand-in for Fabric API's FabricModelProvider: writes the item models to assets/<ns>/models/item/<path>.json. */
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) { this.output = output; }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);
    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        Map<class_2960, JsonObject> models = new LinkedHashMap<>();
        // Nothing from this block-state generator is collected, so no blockstate files are written
        // here, unlike Fabric API, which writes them along with the models.
        generateBlockStateModels(new class_4910());
        generateItemModels(new class_4915((id, json) -> {
            if (models.put(id, json) != null) throw new IllegalStateException("Duplicate model definition for " + id);
        }));
        class_7784.class_7489 paths = output.method_45973(class_7784.class_7490.field_39368, "models");
        List<CompletableFuture<?>> writes = new ArrayList<>();
        models.forEach((id, json) -> writes.add(class_2405.method_10320(writer, json, paths.method_44107(id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() { return "Model Definitions"; }
}
