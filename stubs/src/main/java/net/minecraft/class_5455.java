/** Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455); {@link #HOST} is the host's shared instance. */
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public interface class_5455 extends class_7225.class_7874 {
    /** Host: the one dynamic registry manager of the server and client (damage types, structures, enchantments, spells...). */
    Impl HOST = new Impl();

    <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<E>> key);

    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<E>> key) {
        return method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.method_29177()));
    }

    /** Host: a mutable manager holding registries by key. */
    final class Impl implements class_5455 {
        private final Map<class_5321<?>, class_2378<?>> registries = new LinkedHashMap<>();

        Impl() { add(new class_2378<>(class_7924.field_42534)); add(new class_2378<>(class_7924.field_41246)); add(new class_2378<>(class_7924.field_41265)); }

        @SuppressWarnings("unchecked")
        @Override public synchronized <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<E>> key) { return Optional.ofNullable((class_2378<E>) registries.get(key)); }
        /** Adds a registry (an existing one with the same key is kept and returned). */
        @SuppressWarnings("unchecked")
        public synchronized <E> class_2378<E> add(class_2378<E> registry) { return (class_2378<E>) registries.computeIfAbsent(registry.key(), k -> registry); }
        /** The registry with this key, created empty if absent. */
        public <E> class_2378<E> getOrCreate(class_5321<? extends class_2378<E>> key) { return add(new class_2378<>(key)); }
        public synchronized Collection<class_2378<?>> registries() { return java.util.List.copyOf(registries.values()); }
    }
}
