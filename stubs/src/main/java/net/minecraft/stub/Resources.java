/** Host: scans the classpath (directories and jars) for data/ and assets/ resources, standing in for Minecraft's resource manager. */
package net.minecraft.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.class_2960;

public final class Resources {
    /**
     * Each root folder is scanned once and cached for the life of the JVM, so resources added
     * later are never seen, unlike Minecraft's resource manager, which rescans its packs on each
     * reload.
     */
    private static final Map<String, Map<String, List<URL>>> CACHE = new ConcurrentHashMap<>();

    private Resources() {}

    /** Every data/<ns>/<dir>/**.json, keyed ns:path-without-.json; the last one on the classpath wins. */
    public static Map<class_2960, JsonElement> json(String dir) {
        Map<class_2960, JsonElement> out = new TreeMap<>();
        jsonAll(dir).forEach((id, list) -> out.put(id, list.get(list.size() - 1)));
        return out;
    }

    /** Like {@link #json} but keeps every copy of a file found on the classpath, in classpath order. */
    public static Map<class_2960, List<JsonElement>> jsonAll(String dir) {
        Map<class_2960, List<JsonElement>> out = new TreeMap<>();
        files("data").forEach((path, urls) -> {
            String[] p = path.split("/", 3);
            String prefix = dir + "/";
            if (p.length < 3 || !p[2].startsWith(prefix) || !p[2].endsWith(".json")) return;
            class_2960 id = class_2960.method_12829(p[1] + ":" + p[2].substring(prefix.length(), p[2].length() - 5));
            if (id == null) return;
            List<JsonElement> list = new ArrayList<>();
            for (URL u : urls) list.add(read(u));
            out.put(id, list);
        });
        return out;
    }

    /** Every resource path under the root folder ("data" or "assets") with the URLs of its copies; sorted by path. */
    public static Map<String, List<URL>> files(String root) {
        return CACHE.computeIfAbsent(root, r -> {
            Map<String, List<URL>> out = new TreeMap<>();
            for (File f : roots(r)) {
                try {
                    if (f.isDirectory()) {
                        Path base = f.toPath(), dir = base.resolve(r);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> s = Files.walk(dir)) {
                            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator)
                                add(out, base.relativize(p).toString().replace(File.separatorChar, '/'), p.toUri().toURL());
                        }
                    } else if (f.isFile()) {
                        try (JarFile jar = new JarFile(f)) {
                            for (JarEntry e : Collections.list(jar.entries()))
                                if (!e.isDirectory() && e.getName().startsWith(r + "/"))
                                    add(out, e.getName(), new URL("jar:" + f.toURI() + "!/" + e.getName()));
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException("Cannot scan " + f, e);
                }
            }
            return out;
        });
    }

    private static void add(Map<String, List<URL>> out, String path, URL url) { out.computeIfAbsent(path, k -> new ArrayList<>()).add(url); }

    /** Classpath directories and jars, in classpath order (java.class.path, manifest Class-Path, class loader resources). */
    private static Set<File> roots(String root) {
        Set<File> out = new LinkedHashSet<>();
        for (String e : System.getProperty("java.class.path", "").split(File.pathSeparator)) if (!e.isEmpty()) addRoot(out, new File(e).getAbsoluteFile());
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = Resources.class.getClassLoader();
        try {
            for (String name : List.of(root, "META-INF/MANIFEST.MF", ""))
                for (URL u : Collections.list(cl.getResources(name))) {
                    File f = rootOf(u, name);
                    if (f != null) addRoot(out, f);
                }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    private static void addRoot(Set<File> out, File f) {
        if (!f.exists() || !out.add(f) || !f.isFile()) return;
        try (JarFile jar = new JarFile(f)) {
            var mf = jar.getManifest();
            String cp = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
            if (cp != null) for (String s : cp.trim().split("\\s+")) {
                if (s.isEmpty()) continue;
                try { addRoot(out, Paths.get(new URL(f.toURI().toURL(), s).toURI()).toFile().getAbsoluteFile()); } catch (Exception ignored) { }
            }
        } catch (IOException ignored) { }
    }

    private static File rootOf(URL u, String name) {
        try {
            if (u.getProtocol().equals("jar")) return new File(((JarURLConnection) u.openConnection()).getJarFileURL().toURI()).getAbsoluteFile();
            if (!u.getProtocol().equals("file")) return null;
            File f = new File(u.toURI());
            for (String ignored : name.split("/")) if (!name.isEmpty()) f = f.getParentFile();
            return f == null ? null : f.getAbsoluteFile();
        } catch (Exception e) {
            return null;
        }
    }

    public static JsonElement read(URL url) {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A file that fails to parse stops the whole read with an exception, unlike
            // Minecraft's JSON data loaders, which log the bad file and skip it.
            throw new IllegalStateException("Cannot read " + url + ": " + e.getMessage(), e);
        }
    }
}
