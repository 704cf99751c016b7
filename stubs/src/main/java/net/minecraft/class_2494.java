/** Stand-in for Minecraft's NbtFloat (intermediary class_2494). */
package net.minecraft;

public record class_2494(float value) implements class_2520.Num {
    public static class_2494 method_23244(float v) { return new class_2494(v); }
    @Override public byte method_10711() { return 5; }
    @Override public Number number() { return value; }
    @Override public String toString() { return value + "f"; }
}
