/** Stand-in for Tiny Config's ConfigManager: one JSON file config/<directory>/<name>.json read and written with gson. */
package net.tiny_config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public T value;
    private final String name;
    private final T defaults;
    private String directory = "";
    private boolean sanitize;

    public ConfigManager(String name, T defaults) {
        this.name = name;
        this.defaults = defaults;
        this.value = defaults;
    }

    public Builder builder() { return new Builder(); }

    public class Builder {
        public Builder setDirectory(String directory) { ConfigManager.this.directory = directory; return this; }
        public Builder sanitize(boolean sanitize) { ConfigManager.this.sanitize = sanitize; return this; }
        public ConfigManager<T> build() { return ConfigManager.this; }
    }

    public Path path() { return Paths.get("config", directory, name + ".json"); }

    /** Reads the file when it exists; top-level fields missing from it keep their default values. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        Path path = path();
        if (!Files.exists(path)) return;
        try {
            JsonElement read = JsonParser.parseString(Files.readString(path));
            JsonObject merged = GSON.toJsonTree(defaults).getAsJsonObject();
            if (read.isJsonObject()) read.getAsJsonObject().entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
            value = (T) GSON.fromJson(merged, defaults.getClass());
        } catch (IOException | RuntimeException e) {
            System.err.println("Failed to read config " + path + ": " + e);
            return;
        }
        if (sanitize) save();
    }

    public void save() {
        Path path = path();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(value) + "\n");
        } catch (IOException e) {
            throw new RuntimeException("Failed to write config " + path, e);
        }
    }
}
