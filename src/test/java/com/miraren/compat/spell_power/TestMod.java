/*
 * Registers the bartender profession under TavernPotions.BARTENDER and writes
 * config/miraren/effects.json before the mod initializes. The config gives withers_curse +1
 * attack_damage, +10 max_health when spell_power is loaded, and -10 max_health when a mod with id
 * x is loaded. The JSON is written with single quotes, and these are turned into double quotes at
 * the end.
 */
package com.miraren.compat.spell_power;

import java.nio.file.*;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

/** Test mod, run before the mod: the bartender, an effects config. */
public class TestMod implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41195, TavernPotions.BARTENDER, new class_3852("bartender"));
        // The two placeholders take the attribute name after generic. and the value to add.
        String m = "[{'attribute':'minecraft:generic.%s','value':%s,'operation':'add_value'}]";
        try {
            Files.createDirectories(Path.of("config/miraren"));
            Files.writeString(Path.of("config/miraren/effects.json"), ("{'effects':{'withers_curse':{'attributes':%s,'conditional_attributes':"
                    + "[{'required_mod':'spell_power','attributes':%s},{'required_mod':'x','attributes':%s}]}}}")
                    .formatted(m.formatted("attack_damage", 1), m.formatted("max_health", 10), m.formatted("max_health", -10)).replace('\'', '"'));
        } catch (Exception e) {
            // Rethrown unchecked because onInitialize cannot declare checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
