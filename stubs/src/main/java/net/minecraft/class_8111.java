/** Stand-in for Minecraft's DamageTypes (intermediary class_8111): keys of the vanilla damage types, registered by the host. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_8111 {
    private class_8111() {}
    /** Host: the vanilla types made in code (key -> type), registered into the dynamic registry at boot. */
    public static final Map<class_5321<class_8110>, class_8110> VANILLA = new LinkedHashMap<>();

    private static class_5321<class_8110> of(String path, String msgId, float exhaustion) {
        class_5321<class_8110> key = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(path));
        VANILLA.put(key, new class_8110(msgId, "when_caused_by_living_non_player", exhaustion));
        return key;
    }

    public static final class_5321<class_8110> field_42346 = of("generic", "generic", 0F);
    public static final class_5321<class_8110> field_42335 = of("magic", "magic", 0F);
    public static final class_5321<class_8110> field_42337 = of("in_fire", "inFire", 0.1F);
    public static final class_5321<class_8110> field_42336 = of("on_fire", "onFire", 0F);
    public static final class_5321<class_8110> field_42320 = of("player_attack", "player", 0.1F);

    /** Host: registers the vanilla types, then every data/<ns>/damage_type/*.json on the classpath (a file wins over code). */
    public static void load(class_2378<class_8110> registry) {
        Map<class_2960, class_8110> all = new LinkedHashMap<>();
        VANILLA.forEach((key, type) -> all.put(key.method_29177(), type));
        net.minecraft.stub.Resources.json("damage_type").forEach((id, json) -> all.put(id, class_8110.fromJson(json.getAsJsonObject())));
        all.forEach((id, type) -> { if (!registry.method_10250(id)) registry.add(id, type); });
    }
}
