/** Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the code and the host name. */
package net.minecraft;

public final class class_1802 {
    private class_1802() {}

    /**
     * Each item is a plain Item with default settings, unlike Minecraft's bow, crossbow, potion
     * and other item classes.
     */
    private static class_1792 of(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), new class_1792(new class_1792.class_1793()));
    }

    public static final class_1792 field_8162 = of("air");
    public static final class_1792 field_8574 = of("potion");
    public static final class_1792 field_8696 = of("clay_ball");
    public static final class_1792 field_8662 = of("prismarine_shard");
    public static final class_1792 field_49098 = of("breeze_rod");
    public static final class_1792 field_28654 = of("glow_berries");
    public static final class_1792 field_8711 = of("fermented_spider_eye");
    public static final class_1792 field_8687 = of("emerald");
    public static final class_1792 field_8102 = of("bow");
    public static final class_1792 field_8399 = of("crossbow");
    public static final class_1792 field_8547 = of("trident");
    public static final class_1792 field_8107 = of("arrow");
}
