/** Stand-in for Minecraft's NbtElement (intermediary class_2520). */
package net.minecraft;

public interface class_2520 {
    byte method_10711();
    class_2520 method_10707();
    default String method_10714() { return toString(); }

    /** Host: the numeric NBT elements (byte, int, long, float, double). */
    interface Num extends class_2520 {
        Number number();
        @Override default class_2520 method_10707() { return this; }
    }
}
