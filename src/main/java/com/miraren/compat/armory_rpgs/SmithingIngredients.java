package com.miraren.compat.armory_rpgs;

import java.util.List;
import java.util.function.Supplier;

/**
 * Smithing ingredients shared with the armory compat; each entry supplies its item. The first commit
 * names no ingredient, so the list is empty.
 */
public final class SmithingIngredients {
    public record Entry(Supplier<?> item) { }

    public static final List<Entry> ENTRIES = List.of();

    private SmithingIngredients() {
    }
}
