/*
 * Boots the test host once and checks what mod start leaves behind: id building, a tweak value,
 * the three config files written, and registry entries for effects, particle types, processor
 * types, a loot condition, the cloud entity and an item. It also checks that the list command
 * works, that mixins were applied and that there is a single datagen entrypoint.
 */
package com.miraren;

import static org.junit.jupiter.api.Assertions.*;

import com.miraren.client.particle.ColoredParticles;
import com.miraren.util.UnderwaterProjectiles;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.loader.impl.StubLoader;
import net.minecraft.class_1665;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.stub.Host;

import org.junit.jupiter.api.Test;

/** Job 1: the loader starts the mod from fabric.mod.json, and the start registers or hooks its parts. */
class StartTest {
    @Test
    void startRegistersEveryPartAndWritesTheConfigs() throws Exception {
        Host.boot();
        assertEquals(class_2960.method_60655("miraren", "fx"), MRPGCMod.id("fx"));
        // The tweaks config holds 4 for this key after start, and the written file contains the
        // key name, showing the value was both loaded and saved.
        assertEquals(4, MRPGCMod.tweaksConfig.value.effect_frosted_amplifier_frozen_solid_conversion);
        assertTrue(Files.readString(Path.of("config/miraren/tweaks.json")).contains("effect_frosted_amplifier_frozen_solid_conversion"));
        assertTrue(Files.readString(Path.of("config/miraren/effects.json")).contains("withers_curse"));
        assertTrue(Files.exists(Path.of("config/miraren/client_fx_v1.json")));

        for (String effect : new String[]{"bleeding", "fatal_poison", "frosted", "frozen_solid", "ignited", "molten_armor", "soaked", "withers_curse", "arcane_precision"}) {
            assertTrue(class_7923.field_41174.method_10250(MRPGCMod.id(effect)), effect);
        }
        // Each colored particle type must be registered under its own name, so the registry id
        // read back equals MRPGCMod.id of that name.
        ColoredParticles.all().forEach(type -> assertEquals(MRPGCMod.id(type.name()), class_7923.field_41180.method_10221(type)));
        assertTrue(class_7923.field_41180.method_10250(MRPGCMod.id("floating_bubble")));
        for (String type : new String[]{"container_loot", "random_replace", "item_frame_items"}) {
            assertTrue(class_7923.field_41161.method_10250(MRPGCMod.id(type)), type);
        }
        assertTrue(class_7923.field_41135.method_10250(MRPGCMod.id("spells_available")));
        assertTrue(class_7923.field_41177.method_10250(MRPGCMod.id("custom_cloud")));
        assertTrue(class_7923.field_41178.method_10250(MRPGCMod.id("wolf_fur")));
        assertTrue(Host.runCommand("mrpg_fx list").errors().isEmpty());
        // class_1665 implements UnderwaterProjectiles.Access only if the mixin was applied to it.
        assertTrue(UnderwaterProjectiles.Access.class.isAssignableFrom(class_1665.class), "mixins applied");
        assertEquals(1, StubLoader.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).size());
    }
}
