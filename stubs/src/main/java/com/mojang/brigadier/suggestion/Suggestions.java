/** Stand-in for Brigadier's Suggestions. */
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Carries no text range, unlike Brigadier's Suggestions, which also offers getRange.
 */
public record Suggestions(List<Suggestion> list) {
    public List<Suggestion> getList() { return list; }
    public boolean isEmpty() { return list.isEmpty(); }

    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(List.of())); }
}
