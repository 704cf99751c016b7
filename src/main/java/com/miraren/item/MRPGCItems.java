/*
 * Creates plain items with default settings and records each one in ALL under its registry path.
 * register then walks ALL and adds each entry to class_7923.field_41178 under the mod id. Items
 * are built when the class loads, but they enter the registry only once register is called.
 */
package com.miraren.item;

import com.miraren.MRPGCMod;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * The mod's crafting materials, registered as {@code miraren:<name>}.
 */
public final class MRPGCItems {
    /** Every item by its registry path, in registration order. */
    public static final Map<String, class_1792> ALL = new LinkedHashMap<>();

    /**
     * ALL must stay declared above these fields: static initialisers run top to bottom, so
     * otherwise add would put into a null map.
     */
    public static final class_1792 WOLF_FUR = add("wolf_fur");
    public static final class_1792 POLAR_BEAR_FUR = add("polar_bear_fur");
    public static final class_1792 HARDENED_LEATHER = add("hardened_leather");
    public static final class_1792 AQUA_STONE = add("aqua_stone");
    public static final class_1792 TERRA_STONE = add("terra_stone");
    public static final class_1792 STORM_STONE = add("storm_stone");
    public static final class_1792 NATURE_STONE = add("nature_stone");

    private MRPGCItems() {
    }

    /**
     * Reusing a name replaces the earlier map entry, so only the last item with that name would be
     * registered.
     */
    private static class_1792 add(String name) {
        class_1792 item = new class_1792(new class_1792.class_1793());
        ALL.put(name, item);
        return item;
    }

    public static void register() {
        ALL.forEach((name, item) -> class_2378.method_10230(class_7923.field_41178, MRPGCMod.id(name), item));
    }
}
