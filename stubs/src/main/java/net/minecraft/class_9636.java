/** Stand-in for Minecraft's EnchantmentTags (intermediary class_9636). */
package net.minecraft;

public final class class_9636 {
    private class_9636() {}
    private static class_6862<class_1887> of(String path) { return class_6862.method_40092(class_7924.field_41265, class_2960.method_60656(path)); }

    public static final class_6862<class_1887> field_51558 = of("in_enchanting_table");
}
