/** Stand-in for Minecraft's DamageSources (intermediary class_8109): sources of the vanilla damage types of a world. */
package net.minecraft;

public class class_8109 {
    private final class_2378<class_8110> registry;

    public class_8109(class_5455 registries) { registry = registries.method_30530(class_7924.field_42534); }

    public class_1282 method_48795(class_5321<class_8110> key) {
        return new class_1282(registry.method_40264(key).orElseThrow(() -> new IllegalStateException("Missing damage type " + key.method_29177())));
    }

    /**
     * Each call builds a new source, while Minecraft's DamageSources makes these common ones once
     * and reuses them.
     */
    public class_1282 method_48825() { return method_48795(class_8111.field_42346); }
    public class_1282 method_48831() { return method_48795(class_8111.field_42335); }
    public class_1282 method_48817() { return method_48795(class_8111.field_42337); }
    public class_1282 method_48813() { return method_48795(class_8111.field_42336); }
}
