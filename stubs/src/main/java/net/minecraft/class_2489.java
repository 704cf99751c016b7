/** Stand-in for Minecraft's NbtDouble (intermediary class_2489). */
package net.minecraft;

public record class_2489(double value) implements class_2520.Num {
    public static class_2489 method_23241(double v) { return new class_2489(v); }
    @Override public byte method_10711() { return 6; }
    @Override public Number number() { return value; }
    @Override public String toString() { return value + "d"; }
}
