/** Stand-in for Fabric API's FabricLanguageProvider: writes assets/<modid>/lang/<code>.json with sorted keys. */
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

public abstract class FabricLanguageProvider implements class_2405 {
    private final FabricDataOutput output;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registries;

    protected FabricLanguageProvider(FabricDataOutput output, String languageCode, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output; this.languageCode = languageCode; this.registries = registries;
    }

    public abstract void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder builder);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        TreeMap<String, String> entries = new TreeMap<>();
        generateTranslations(registries.join(), (key, value) -> {
            if (entries.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
        });
        JsonObject json = new JsonObject();
        entries.forEach(json::addProperty);
        return class_2405.method_10320(writer, json, output.method_45973(class_7784.class_7490.field_39368, "lang")
                .method_44107(class_2960.method_60655(output.getModId(), languageCode)));
    }

    @Override
    public String method_10321() { return "Language (" + languageCode + ")"; }

    @FunctionalInterface
    public interface TranslationBuilder {
        /**
         * Fabric API's TranslationBuilder also has default add overloads for items, blocks, entity
         * types and other objects; this stub has only the string form.
         */
        void add(String key, String value);
    }
}
