/** Stand-in for Minecraft's RegistryKeys (intermediary class_7924). */
package net.minecraft;

public final class class_7924 {
    private class_7924() {}
    private static <T> class_5321<class_2378<T>> of(String path) { return class_5321.method_29180(class_2960.method_60656(path)); }

    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
    public static final class_5321<class_2378<class_2396<?>>> field_41208 = of("particle_type");
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    public static final class_5321<class_2378<class_3195>> field_41246 = of("worldgen/structure");
    public static final class_5321<class_2378<class_8110>> field_42534 = of("damage_type");
    public static final class_5321<class_2378<class_52>> field_50079 = of("loot_table");
}
