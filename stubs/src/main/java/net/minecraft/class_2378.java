/** Stand-in for Minecraft's Registry (intermediary class_2378): a concrete, insertion-ordered registry. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private Map<class_6862<T>, List<class_6880<T>>> tags = Map.of();

    public class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { registry.add(id, value); return value; }
    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) { return registry.add(id, value); }

    /** Host: adds an entry (duplicate ids are an error). */
    @SuppressWarnings("unchecked")
    public synchronized class_6880.class_6883<T> add(class_2960 id, T value) {
        // Minecraft also rejects a value that is already registered and any add after the registry
        // is frozen; here a repeated value is accepted and its newest entry answers value lookups.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + key.method_29177());
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179((class_5321<class_2378<T>>) key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    private class_6880.class_6883<T> ref(T value) {
        class_6880.class_6883<T> r = byValue.get(value);
        // Minecraft finds a value's entry by identity only; this stub falls back to the first
        // entry holding an equal value, so an equal but unregistered object still gets an id.
        if (r == null && value != null) for (class_6880.class_6883<T> e : byId.values()) if (value.equals(e.comp_349())) return e;
        return r;
    }

    public class_2960 method_10221(T value) { class_6880.class_6883<T> r = ref(value); return r == null ? null : r.method_40237().method_29177(); }
    public Optional<class_5321<T>> method_29113(T value) { return Optional.ofNullable(ref(value)).map(class_6880.class_6883::method_40237); }
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    public T method_10223(class_2960 id) { class_6880.class_6883<T> r = byId.get(id); return r == null ? null : r.comp_349(); }
    public T method_29107(class_5321<T> k) { return method_10223(k.method_29177()); }
    public Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(method_10223(id)); }
    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) { return Optional.ofNullable(byId.get(id)); }
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> k) { return method_55841(k.method_29177()); }
    public class_6880<T> method_47983(T value) { class_6880.class_6883<T> r = ref(value); return r != null ? r : class_6880.method_40223(value); }
    public Iterable<class_6880<T>> method_40286(class_6862<T> tag) { return tags.getOrDefault(tag, List.of()); }
    public Set<class_2960> method_10235() { return byId.keySet(); }
    public class_5321<? extends class_2378<T>> method_30517() { return key; }
    public class_5321<? extends class_2378<T>> key() { return key; }
    public Stream<class_6880.class_6883<T>> stream() { return new ArrayList<>(byId.values()).stream(); }
    public Stream<T> method_10220() { return stream().map(class_6880.class_6883::comp_349); }
    public int size() { return byId.size(); }
    @Override public Iterator<T> iterator() { return method_10220().iterator(); }

    /** Host (tag loading): binds each tag to its entries and each entry to its tags. */
    public void bindTags(Map<class_6862<T>, List<class_6880.class_6883<T>>> bound) {
        Map<class_6880.class_6883<T>, Set<class_6862<T>>> perRef = new HashMap<>();
        Map<class_6862<T>, List<class_6880<T>>> byTag = new LinkedHashMap<>();
        bound.forEach((tag, refs) -> {
            byTag.put(tag, List.copyOf(refs));
            for (class_6880.class_6883<T> r : refs) perRef.computeIfAbsent(r, x -> new java.util.HashSet<>()).add(tag);
        });
        for (class_6880.class_6883<T> r : byId.values()) r.setTags(perRef.getOrDefault(r, Set.of()));
        tags = byTag;
    }

    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
