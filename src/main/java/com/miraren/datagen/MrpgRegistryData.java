package com.miraren.datagen;

import java.util.List;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Registry data the datagen providers tag. The first commit names no enchantment, so the list is empty.
 */
public final class MrpgRegistryData {
    public static final List<class_5321<class_1887>> ENCHANTMENTS = List.of();

    public static final class_6862<class_1887> MULTI_SCHOOL = class_6862.method_40092(
            class_7924.field_41265, class_2960.method_60655("spell_power", "multi_school"));

    private MrpgRegistryData() {
    }
}
