/** Stand-in for Minecraft's DataProvider (intermediary class_2405). */
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface class_2405 {
    Gson PRETTY = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /** Keys "type" and "parent" first, then natural order. */
    Comparator<String> KEY_ORDER = Comparator.comparingInt((String k) -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2).thenComparing(Comparator.naturalOrder());

    CompletableFuture<?> method_10319(class_7403 writer);
    String method_10321();

    /** Writes json pretty-printed (2 spaces, sorted keys, trailing newline) to path. */
    static CompletableFuture<?> method_10320(class_7403 writer, JsonElement json, Path path) {
        // Minecraft runs this write on a worker thread and returns that pending future; this stub
        // writes on the calling thread and returns a finished one.
        try {
            writer.write(path, (PRETTY.toJson(sorted(json)) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            // Minecraft logs a failed save and completes normally; here the future fails with the
            // IOException.
            return CompletableFuture.failedFuture(e);
        }
    }

    /** Host: a deep copy with object keys in KEY_ORDER. */
    static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) { JsonArray a = new JsonArray(); json.getAsJsonArray().forEach(e -> a.add(sorted(e))); return a; }
        if (!json.isJsonObject()) return json;
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(json.getAsJsonObject().entrySet());
        entries.sort(Map.Entry.comparingByKey(KEY_ORDER));
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : entries) o.add(e.getKey(), sorted(e.getValue()));
        return o;
    }
}
