/** Stand-in for Minecraft's RegistryEntry (intermediary class_6880) and its Reference (class_6883). */
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_6880<T> {
    T comp_349();
    Optional<class_5321<T>> method_40230();
    boolean method_40220(class_6862<T> tag);
    default boolean method_40226(class_2960 id) { return method_40230().map(k -> k.method_29177().equals(id)).orElse(false); }
    default boolean method_40225(class_5321<T> key) { return method_40230().map(key::equals).orElse(false); }
    default Stream<class_6862<T>> method_40228() { return Stream.empty(); }

    static <T> class_6880<T> method_40223(T value) { return new Direct<>(value); }

    /** Stand-in for RegistryEntry.Direct: a bare value without key or tags. */
    record Direct<T>(T comp_349) implements class_6880<T> {
        @Override public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
        @Override public boolean method_40220(class_6862<T> tag) { return false; }
    }

    /** Stand-in for RegistryEntry.Reference: key, value and the tags the host bound to it. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        private Set<class_6862<T>> tags = Set.of();

        public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }

        @Override public T comp_349() { return value; }
        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        public class_5321<T> method_40237() { return key; }
        @Override public boolean method_40220(class_6862<T> tag) { return tags.contains(tag); }
        @Override public Stream<class_6862<T>> method_40228() { return tags.stream(); }
        /** Host: replaces the tag set (tag loading). */
        public void setTags(Set<class_6862<T>> tags) { this.tags = Set.copyOf(tags); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
