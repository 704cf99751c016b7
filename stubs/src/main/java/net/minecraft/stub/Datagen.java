/** Host: the data generator run standing in for Fabric's datagen launch (args[0] = output folder). */
package net.minecraft.stub;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.impl.StubLoader;
import net.minecraft.class_5455;
import net.minecraft.class_7225;
import net.minecraft.class_7403;

/**
 * Boots the host, gives each "fabric-datagen" entrypoint a generator for its declaring mod, paired
 * by list order, and counts the files written; Fabric itself reads the output folder from system
 * properties instead.
 */
public final class Datagen {
    private Datagen() { }

    public static void main(String[] args) {
        if (args.length != 1) throw new IllegalArgumentException("usage: Datagen <output folder>");
        System.out.println("Wrote " + run(Path.of(args[0])) + " files to " + args[0]);
    }

    /** Boots the host, then runs each "fabric-datagen" entrypoint and its providers for the mod declaring it; returns the file count. */
    public static int run(Path output) {
        Host.boot();
        List<String> modIds = new ArrayList<>();
        for (StubLoader.Mod m : StubLoader.mods()) for (String ignored : m.entrypoints().getOrDefault("fabric-datagen", List.of())) modIds.add(m.id());
        List<DataGeneratorEntrypoint> entrypoints = StubLoader.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        AtomicInteger files = new AtomicInteger();
        class_7403 writer = (path, data) -> { class_7403.FILES.write(path, data); files.incrementAndGet(); };
        for (int i = 0; i < entrypoints.size(); i++) {
            FabricDataGenerator generator = new FabricDataGenerator(modIds.get(i), output, CompletableFuture.<class_7225.class_7874>completedFuture(class_5455.HOST));
            entrypoints.get(i).onInitializeDataGenerator(generator);
            generator.run(writer);
        }
        return files.get();
    }
}
