/** Stand-in for Minecraft's Potions (intermediary class_1847): the vanilla potions the code names. */
package net.minecraft;

public final class class_1847 {
    private class_1847() {}

    public static final class_6880<class_1842> field_8985 = class_2378.method_47985(class_7923.field_41179, class_2960.method_60656("awkward"), new class_1842());
}
