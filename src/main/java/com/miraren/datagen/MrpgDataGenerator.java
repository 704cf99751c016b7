/*
 * Creates one pack and adds four providers to it; each is passed as a constructor reference, which
 * the pack calls to build the provider.
 */
package com.miraren.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Datagen entrypoint: entity type tags, enchantment tags, en_us lang and item models.
 */
public class MrpgDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        FabricDataGenerator.Pack pack = generator.createPack();
        pack.addProvider(MrpgEntityTypeTags::new);
        pack.addProvider(MrpgEnchantmentTags::new);
        pack.addProvider(MrpgLang::new);
        pack.addProvider(MrpgModels::new);
    }
}
