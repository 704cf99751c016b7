/** Stand-in for Minecraft's BlockTags (intermediary class_3481). */
package net.minecraft;

public final class class_3481 {
    private class_3481() {}
    private static class_6862<class_2248> of(String path) { return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(path)); }

    public static final class_6862<class_2248> field_29822 = of("dirt");
    public static final class_6862<class_2248> field_15466 = of("sand");
    public static final class_6862<class_2248> field_25806 = of("base_stone_overworld");
    public static final class_6862<class_2248> field_36265 = of("terracotta");
    public static final class_6862<class_2248> field_29823 = of("stone_ore_replaceables");
}
