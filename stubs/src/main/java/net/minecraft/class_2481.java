/** Stand-in for Minecraft's NbtByte (intermediary class_2481). */
package net.minecraft;

public record class_2481(byte value) implements class_2520.Num {
    /**
     * Always allocates a new record, whereas Minecraft's NbtByte.of hands back one of its cached
     * instances.
     */
    public static class_2481 method_23234(byte v) { return new class_2481(v); }
    @Override public byte method_10711() { return 1; }
    @Override public Number number() { return value; }
    @Override public String toString() { return value + "b"; }
}
