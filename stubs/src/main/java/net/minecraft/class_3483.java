/** Stand-in for Minecraft's EntityTypeTags (intermediary class_3483). */
package net.minecraft;

public final class class_3483 {
    private class_3483() {}
    private static class_6862<class_1299<?>> of(String path) { return class_6862.method_40092(class_7924.field_41266, class_2960.method_60656(path)); }

    public static final class_6862<class_1299<?>> field_29825 = of("freeze_immune_entity_types");
}
