/** Stand-in for Fabric Loader's mod discovery and entrypoint calls: reads every fabric.mod.json on the class path (first one per id wins). */
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class StubLoader {
    /** One fabric.mod.json: its id, provided ids, entrypoint class names by key and mixin configs (client-side ones included). */
    public record Mod(String id, List<String> provides, Map<String, List<String>> entrypoints, List<String> mixins) {}

    private static List<Mod> mods;
    private static final Map<String, Object> instances = new HashMap<>();
    private static boolean started;

    private StubLoader() {}

    public static synchronized List<Mod> mods() {
        if (mods != null) return mods;
        List<Mod> list = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader().getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Mod mod = parse(JsonParser.parseReader(r).getAsJsonObject());
                    if (!absent().contains(mod.id()) && list.stream().noneMatch(m -> m.id().equals(mod.id()))) list.add(mod);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read fabric.mod.json files", e);
        }
        return mods = List.copyOf(list);
    }

    private static Mod parse(JsonObject o) {
        List<String> provides = new ArrayList<>();
        if (o.has("provides")) o.getAsJsonArray("provides").forEach(e -> provides.add(e.getAsString()));
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        if (o.has("entrypoints")) for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("entrypoints").entrySet()) {
            List<String> names = new ArrayList<>();
            // An object entry's adapter field is ignored here, so every entrypoint takes the
            // reflective path below, unlike Fabric Loader, which hands it to the named language
            // adapter.
            e.getValue().getAsJsonArray().forEach(v -> names.add(value(v, "value")));
            entrypoints.put(e.getKey(), names);
        }
        List<String> mixins = new ArrayList<>();
        if (o.has("mixins")) for (JsonElement m : o.getAsJsonArray("mixins")) {
            String env = m.isJsonObject() && m.getAsJsonObject().has("environment") ? m.getAsJsonObject().get("environment").getAsString() : "*";
            if (!env.equals("server")) mixins.add(value(m, "config")); // the stand-in is an integrated client
        }
        return new Mod(o.get("id").getAsString(), provides, entrypoints, mixins);
    }

    private static String value(JsonElement e, String key) {
        return e.isJsonObject() ? e.getAsJsonObject().get(key).getAsString() : e.getAsString();
    }

    private static Set<String> absent() {
        Set<String> ids = new HashSet<>();
        for (String s : System.getProperty("stub.absentMods", "").split(",")) if (!s.isBlank()) ids.add(s.trim());
        return ids;
    }

    private static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ClassLoader.getSystemClassLoader();
    }

    public static boolean isLoaded(String id) {
        if (absent().contains(id)) return false;
        for (Mod m : mods()) if (m.id().equals(id) || m.provides().contains(id)) return true;
        return false;
    }

    public static synchronized <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Mod m : mods()) for (String name : m.entrypoints().getOrDefault(key, List.of())) {
            Object o = instances.computeIfAbsent(name, n -> {
                try {
                    // Each value is created as a class through its no-argument constructor; Fabric
                    // Loader's default adapter also accepts Class::field and Class::method
                    // references.
                    return Class.forName(n, true, loader()).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create entrypoint " + n + " of " + m.id(), e);
                }
            });
            out.add(type.cast(o));
        }
        return out;
    }

    /** Calls the "main" then the "client" entrypoints, once per JVM. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        for (ModInitializer i : entrypoints("main", ModInitializer.class)) i.onInitialize();
        for (ClientModInitializer i : entrypoints("client", ClientModInitializer.class)) i.onInitializeClient();
    }
}
