/** Stand-in for Minecraft's TrackedDataHandlerRegistry (intermediary class_2943). */
package net.minecraft;

public final class class_2943 {
    private class_2943() {}

    public static final class_2941<Byte> field_13319 = new class_2941<>() {};
}
