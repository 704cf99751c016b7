/** Stand-in for Minecraft's EntityAttributes (intermediary class_5134): the vanilla attributes the code names. */
package net.minecraft;

/**
 * Holds only two of Minecraft's many attributes.
 */
public final class class_5134 {
    private class_5134() {}

    private static class_6880<class_1320> of(String path, double fallback, double min, double max) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(path), new class_1329("attribute.name." + path, fallback, min, max));
    }

    public static final class_6880<class_1320> field_23716 = of("generic.max_health", 20, 1, 1024);
    public static final class_6880<class_1320> field_23721 = of("generic.attack_damage", 2, 0, 2048);
}
