/** Stand-in for Minecraft's NbtString (intermediary class_2519). */
package net.minecraft;

public record class_2519(String value) implements class_2520 {
    public static class_2519 method_23256(String v) { return new class_2519(v); }
    @Override public byte method_10711() { return 8; }
    @Override public class_2520 method_10707() { return this; }
    @Override public String method_10714() { return value; }
    /**
     * Always quotes with double quotes, whereas Minecraft's NbtString switches to single quotes
     * for text that holds a double quote.
     */
    @Override public String toString() { return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
