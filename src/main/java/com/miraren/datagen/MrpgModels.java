/*
 * Generates item models only. Block states are left empty, and each listed material item and each
 * smithing ingredient from SmithingIngredients.ENTRIES gets a model from the same
 * class_4943.field_22938 template.
 */
package com.miraren.datagen;

import com.miraren.compat.armory_rpgs.SmithingIngredients;
import com.miraren.item.MRPGCItems;

import java.util.Objects;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_1792;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

public class MrpgModels extends FabricModelProvider {
    public MrpgModels(FabricDataOutput output) {
        super(output);
    }

    /**
     * Left empty, so this provider produces no block state files.
     */
    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Null entries are dropped before generation, so an item field that was never set yields
        // no model instead of passing null to the generator.
        Stream.of(
                MRPGCItems.WOLF_FUR,
                MRPGCItems.POLAR_BEAR_FUR,
                MRPGCItems.HARDENED_LEATHER,
                MRPGCItems.AQUA_STONE,
                MRPGCItems.TERRA_STONE,
                MRPGCItems.STORM_STONE,
                MRPGCItems.NATURE_STONE
        ).filter(Objects::nonNull).forEach(item -> {
            itemModelGenerator.method_25733(item, class_4943.field_22938);
        });
        SmithingIngredients.ENTRIES.forEach(entry->{
            // These entries are not null-checked: item().get() is cast to class_1792 and used
            // directly.
            itemModelGenerator.method_25733((class_1792) entry.item().get(), class_4943.field_22938);
        });
    }
}
