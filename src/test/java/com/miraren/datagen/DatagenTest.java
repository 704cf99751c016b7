/*
 * Runs the data generator into a JUnit temp directory and requires the output to match the
 * committed src/main/generated tree, file by file, in both relative path and text. A second test
 * subclasses StructureBlockModifierProvider as a dependent mod would. It emits one modifier and
 * decodes the written JSON back through StructureBlockModifier.CODEC, which must give an equal
 * object.
 */
package com.miraren.datagen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.miraren.worldgen.modifier.StructureBlockModifier;
import com.mojang.serialization.JsonOps;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;
import net.minecraft.stub.Datagen;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 13: datagen regenerates the committed files; StructureBlockModifierProvider for a using mod. */
class DatagenTest {
    @TempDir Path tmp;

    /**
     * Keys are paths relative to root, so two trees in different places compare equal. The TreeMap
     * keeps them sorted, so a failed assertion shows files in a stable order.
     */
    static Map<Path, String> files(Path root) throws Exception {
        var m = new TreeMap<Path, String>();
        for (Path p : (Iterable<Path>) Files.walk(root).filter(Files::isRegularFile)::iterator) m.put(root.relativize(p), Files.readString(p));
        return m;
    }

    @Test
    void regeneratesCommittedFiles() throws Exception {
        Datagen.run(tmp);
        // The committed tree is found relative to the test's working directory. Any missing, extra
        // or changed file fails the test.
        assertEquals(files(Path.of("../../../src/main/generated")), files(tmp));
    }

    @Test
    void providerRoundTrip() throws Exception {
        var m = new StructureBlockModifier(List.of("#mrt:t"), List.of("fill"), "stone", 0.25f, 2, class_2246.field_10034.method_9564(),
                Optional.of(class_2960.method_60654("mrt:l")), List.of("miraren"));
        new StructureBlockModifierProvider(new FabricDataOutput("mrt", tmp)) {
            // The id mrt:x/y is written to data/mrt/miraren/structure_block_modifier/x/y.json: the
            // namespace picks the data folder and the path becomes subfolders.
            protected void generate(BiConsumer<class_2960, StructureBlockModifier> c) { c.accept(class_2960.method_60654("mrt:x/y"), m); }
        }.method_10319(class_7403.FILES).join();
        var json = JsonParser.parseString(Files.readString(tmp.resolve("data/mrt/miraren/structure_block_modifier/x/y.json")));
        assertEquals(m, StructureBlockModifier.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow());
    }
}
