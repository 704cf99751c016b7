/*
 * Generates enchantment tag data by adding every key in MrpgRegistryData.ENCHANTMENTS to each of
 * three tags: one built-in tag, the MULTI_SCHOOL tag from MrpgRegistryData, and one defined here
 * in the spell_power namespace.
 */
package com.miraren.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_9636;

public class MrpgEnchantmentTags extends FabricTagProvider.EnchantmentTagProvider {

    /**
     * This tag lives in the spell_power namespace, so it is built here from a namespace and path
     * instead of being referenced from a shared class.
     */
    private static final class_6862<class_1887> REQUIRES_MATCHING_ATTRIBUTE = class_6862.method_40092(
            class_7924.field_41265, class_2960.method_60655("spell_power", "requires_matching_attribute")
    );

    public MrpgEnchantmentTags(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        for (class_6862<class_1887> tag: List.of(
                class_9636.field_51558,
                MrpgRegistryData.MULTI_SCHOOL,
                REQUIRES_MATCHING_ATTRIBUTE
        )) {
            var builder = getOrCreateTagBuilder(tag);
            MrpgRegistryData.ENCHANTMENTS.forEach(key ->{
                // Entries are added as optional, so the tag can still load when one of these
                // enchantment ids is absent.
                builder.addOptional(key.method_29177());
            });
        }
    }
}
