/** Stand-in for Minecraft's static Registries (intermediary class_7923); the content is registered by its owners. */
package net.minecraft;

import java.util.List;

public final class class_7923 {
    private class_7923() {}
    private static <T> class_2378<T> of(String path) { return new class_2378<>(class_5321.method_29180(class_2960.method_60656(path))); }

    /**
     * Each registry here starts empty, unlike Minecraft, whose bootstrap fills its static
     * registries with the vanilla blocks, items and other content.
     */
    public static final class_2378<class_2248> field_41175 = of("block");
    public static final class_2378<class_1792> field_41178 = of("item");
    public static final class_2378<class_1299<?>> field_41177 = of("entity_type");
    public static final class_2378<class_2396<?>> field_41180 = of("particle_type");
    public static final class_2378<class_1291> field_41174 = of("mob_effect");
    public static final class_2378<class_3414> field_41172 = of("sound_event");
    public static final class_2378<class_1842> field_41179 = of("potion");
    public static final class_2378<class_3852> field_41195 = of("villager_profession");
    public static final class_2378<class_3773> field_41146 = of("worldgen/structure_piece");
    public static final class_2378<class_3828<?>> field_41161 = of("worldgen/structure_processor");
    public static final class_2378<class_5342> field_41135 = of("loot_condition_type");
    public static final class_2378<class_1320> field_41190 = of("attribute");

    /** Host: every static registry (for tag loading). */
    public static List<class_2378<?>> all() {
        return List.of(field_41175, field_41178, field_41177, field_41180, field_41174, field_41172, field_41179, field_41195, field_41146, field_41161, field_41135, field_41190);
    }
}
