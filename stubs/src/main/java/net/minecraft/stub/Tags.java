/** Host: loads data/<ns>/tags/<registry path>/*.json from the classpath and binds the tags to registry entries (Minecraft's tag loading). */
package net.minecraft.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Tags {
    private static final Logger LOGGER = LoggerFactory.getLogger("Tags");

    private Tags() {}

    /** Binds the tags of every static registry and every registry of {@link class_5455#HOST}; may be called again after registries change. */
    public static void load() {
        for (class_2378<?> r : class_7923.all()) load(r);
        for (class_2378<?> r : class_5455.HOST.registries()) load(r);
    }

    /** Binds the tags of one registry; its tag folder is the path of its key (block, item, worldgen/structure, spell...). */
    public static <T> void load(class_2378<T> registry) {
        Map<class_2960, List<JsonElement>> raw = Resources.jsonAll("tags/" + registry.key().method_29177().method_12832());
        Map<class_2960, Set<class_6880.class_6883<T>>> done = new HashMap<>();
        Map<class_6862<T>, List<class_6880.class_6883<T>>> bound = new LinkedHashMap<>();
        for (class_2960 id : raw.keySet()) {
            try {
                bound.put(class_6862.method_40092(registry.key(), id), new ArrayList<>(resolve(registry, raw, id, done, new HashSet<>())));
            } catch (IllegalStateException e) {
                LOGGER.error("Couldn't load tag {} of {}: {}", id, registry.key().method_29177(), e.getMessage());
            }
        }
        registry.bindTags(bound);
    }

    private static <T> Set<class_6880.class_6883<T>> resolve(class_2378<T> registry, Map<class_2960, List<JsonElement>> raw, class_2960 tag,
            Map<class_2960, Set<class_6880.class_6883<T>>> done, Set<class_2960> visiting) {
        Set<class_6880.class_6883<T>> known = done.get(tag);
        if (known != null) return known;
        if (!raw.containsKey(tag)) throw new IllegalStateException("missing tag #" + tag);
        if (!visiting.add(tag)) throw new IllegalStateException("tag cycle at #" + tag);
        Set<class_6880.class_6883<T>> out = new LinkedHashSet<>();
        // The values of every copy are merged and a "replace" field is ignored, unlike Minecraft,
        // where "replace": true drops the values of the copies loaded before it.
        for (JsonElement file : raw.get(tag)) {
            if (!file.isJsonObject() || !file.getAsJsonObject().has("values")) continue;
            for (JsonElement v : file.getAsJsonObject().getAsJsonArray("values")) {
                boolean required = true;
                String ref;
                if (v.isJsonObject()) {
                    JsonObject o = v.getAsJsonObject();
                    ref = o.get("id").getAsString();
                    required = !o.has("required") || o.get("required").getAsBoolean();
                } else ref = v.getAsString();
                boolean isTag = ref.startsWith("#");
                class_2960 id = class_2960.method_60654(isTag ? ref.substring(1) : ref);
                if (isTag) {
                    if (!required && !raw.containsKey(id)) continue;
                    try {
                        out.addAll(resolve(registry, raw, id, done, visiting));
                    } catch (IllegalStateException e) {
                        if (required) throw e;
                    }
                } else {
                    var entry = registry.method_55841(id);
                    if (entry.isPresent()) out.add(entry.get());
                    else if (required) throw new IllegalStateException("missing entry " + id);
                }
            }
        }
        visiting.remove(tag);
        done.put(tag, out);
        return out;
    }
}
