/*
 * Declares six entity-type tag keys in the mod namespace, each made by of for the registry key
 * class_7924.field_41266. The keys only name tags. Which entity types belong to each is read from
 * tag data, and a tag with no data holds no types.
 */
package com.miraren.util.tags;

import com.miraren.MRPGCMod;

import net.minecraft.class_1299;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Entity type tags of the mod.
 */
public final class MRPGCEntityTags {
    public static final class_6862<class_1299<?>> BLEEDING_IMMUNE = of("bleeding_immune");
    public static final class_6862<class_1299<?>> POISON_IMMUNE = of("poison_immune");
    public static final class_6862<class_1299<?>> RESISTANT_TO_WATER = of("resistant_to_water");
    public static final class_6862<class_1299<?>> STUN_IMMUNE = of("stun_immune");
    public static final class_6862<class_1299<?>> WEAK_TO_EARTH = of("weak_to_earth");
    public static final class_6862<class_1299<?>> WEAK_TO_WATER = of("weak_to_water");

    private MRPGCEntityTags() {
    }

    private static class_6862<class_1299<?>> of(String name) {
        return class_6862.method_40092(class_7924.field_41266, MRPGCMod.id(name));
    }
}
