/** Stand-in for Minecraft's NbtLong (intermediary class_2503). */
package net.minecraft;

public record class_2503(long value) implements class_2520.Num {
    /**
     * Each call builds a new element here, unlike Minecraft, which reuses cached ones for small
     * values.
     */
    public static class_2503 method_23251(long v) { return new class_2503(v); }
    @Override public byte method_10711() { return 4; }
    @Override public Number number() { return value; }
    @Override public String toString() { return value + "L"; }
}
