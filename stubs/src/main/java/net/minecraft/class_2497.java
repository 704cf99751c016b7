/** Stand-in for Minecraft's NbtInt (intermediary class_2497). */
package net.minecraft;

public record class_2497(int value) implements class_2520.Num {
    /**
     * Each call builds a new element here, unlike Minecraft, which reuses cached ones for small
     * values.
     */
    public static class_2497 method_23247(int v) { return new class_2497(v); }
    @Override public byte method_10711() { return 3; }
    @Override public Number number() { return value; }
    @Override public String toString() { return value + ""; }
}
