/** Stand-in for Spell Engine's PatternMatching: registry entries against id patterns. */
package net.spell_engine.utils;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

public final class PatternMatching {
    private PatternMatching() {}

    /** "#ns:tag" = the entry is in the tag; "~regex" = the full id matches the regex; otherwise the exact id. */
    public static <T> boolean matches(class_6880<T> entry, class_5321<? extends class_2378<T>> registryKey, String pattern) {
        if (pattern == null || pattern.isEmpty()) return false;
        if (pattern.startsWith("#")) {
            class_2960 tag = class_2960.method_12829(pattern.substring(1));
            return tag != null && entry.method_40220(class_6862.method_40092(registryKey, tag));
        }
        String id = entry.method_40230().map(k -> k.method_29177().toString()).orElse(null);
        if (id == null) return false;
        return pattern.startsWith("~") ? id.matches(pattern.substring(1)) : id.equals(pattern);
    }
}
