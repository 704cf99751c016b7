/** Stand-in for Fabric API's FabricTagProvider: writes data/<ns>/tags/<registry>/<path>.json as {"values":[...]}. */
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1299;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7924;

public abstract class FabricTagProvider<T> implements class_2405 {
    private final FabricDataOutput output;
    private final class_5321<? extends class_2378<T>> registryKey;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output; this.registryKey = registryKey; this.registries = registries;
    }

    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) { return builders.computeIfAbsent(tag, t -> new FabricTagBuilder()); }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        builders.clear();
        // This stub blocks on the registry future and fills the tags on the calling thread, where
        // Fabric API chains that work onto the future.
        method_10514(registries.join());
        class_7784.class_7489 paths = output.method_45973(class_7784.class_7490.field_39367, "tags/" + registryKey.method_29177().method_12832());
        List<CompletableFuture<?>> writes = new ArrayList<>();
        builders.forEach((tag, b) -> {
            JsonObject json = new JsonObject();
            json.add("values", b.values);
            writes.add(class_2405.method_10320(writer, json, paths.method_44107(tag.comp_327())));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() { return "Tags for " + registryKey.method_29177(); }

    /** Entries of one tag: "id", "#tag", or {"id": ..., "required": false}. */
    public static final class FabricTagBuilder {
        private final JsonArray values = new JsonArray();

        /**
         * Fabric API's FabricTagBuilder also adds registry elements, required tags and forced
         * tags, and can set replace; this stub offers only these three identifier forms.
         */
        public FabricTagBuilder add(class_2960 id) { values.add(id.toString()); return this; }
        public FabricTagBuilder addOptional(class_2960 id) { values.add(optional(id.toString())); return this; }
        public FabricTagBuilder addOptionalTag(class_2960 tag) { values.add(optional("#" + tag)); return this; }

        private static JsonElement optional(String id) {
            JsonObject o = new JsonObject();
            o.add("id", new JsonPrimitive(id));
            o.addProperty("required", false);
            return o;
        }
    }

    public abstract static class EntityTypeTagProvider extends FabricTagProvider<class_1299<?>> {
        public EntityTypeTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) { super(output, class_7924.field_41266, registries); }
    }

    public abstract static class EnchantmentTagProvider extends FabricTagProvider<class_1887> {
        public EnchantmentTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) { super(output, class_7924.field_41265, registries); }
    }
}
