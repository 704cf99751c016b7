/*
 * Builds, in insertion order, the English text for every effect and item name, the cloud entity,
 * three death messages and the underwater tooltip. Display names are derived from registry names
 * by title. Keys come from the same lists used at registration, so a new effect or item gets an
 * entry without a change here.
 */
package com.miraren.datagen;

import com.miraren.effect.MRPGCEffects;
import com.miraren.entity.CustomCloudEntity;
import com.miraren.item.MRPGCItems;
import com.miraren.util.UnderwaterProjectiles;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every translation key the mod shows, with its English text.
 */
public final class LangCatalog {
    private LangCatalog() {
    }

    public static Map<String, String> build() {
        Map<String, String> lang = new LinkedHashMap<>();
        for (MRPGCEffects.Entry effect : MRPGCEffects.all()) {
            lang.put("effect.miraren." + effect.name, title(effect.name));
        }
        MRPGCItems.ALL.keySet().forEach(name -> lang.put("item.miraren." + name, title(name)));
        lang.put("entity.miraren." + CustomCloudEntity.NAME, title(CustomCloudEntity.NAME));
        // The %1$s placeholder is filled with the dead entity's name; PoisonDamageSource passes it
        // as the first argument for the poison key.
        lang.put("death.attack.mrpgc.bleeding", "%1$s bled to death");
        lang.put("death.attack.mrpgc.molten", "%1$s was burned by molten armor");
        lang.put("death.attack.mrpgc.poison", "%1$s succumbed to fatal poison");
        lang.put(UnderwaterProjectiles.TOOLTIP_KEY, "Shoots underwater");
        return lang;
    }

    /** "polar_bear_fur" becomes "Polar Bear Fur". */
    private static String title(String path) {
        // Splits on underscores and upper-cases the first letter of each part with the root
        // locale, so the result does not depend on the system language.
        StringBuilder text = new StringBuilder();
        for (String word : path.split("_")) {
            if (text.length() > 0) text.append(' ');
            // Each part must have at least one character for substring(0, 1); names with doubled
            // or leading underscores produce an empty part.
            text.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return text.toString();
    }
}
