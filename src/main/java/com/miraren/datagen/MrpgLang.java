/*
 * Supplies the en_us translations by handing every pair produced by LangCatalog.build() to the
 * translation builder.
 */
package com.miraren.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

public class MrpgLang extends FabricLanguageProvider {

    public MrpgLang(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, "en_us", registryLookup);
    }

    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder) {
        // Each entry is passed to add as a key and a value.
        LangCatalog.build().forEach(translationBuilder::add);
    }
}
