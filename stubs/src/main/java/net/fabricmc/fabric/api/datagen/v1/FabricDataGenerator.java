/** Stand-in for Fabric API's FabricDataGenerator: packs of providers, run by net.minecraft.stub.Datagen. */
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(String modId, Path root, CompletableFuture<class_7225.class_7874> registries) {
        this.output = new FabricDataOutput(modId, root);
        this.registries = registries;
    }

    public String getModId() { return output.getModId(); }
    public Pack createPack() { Pack p = new Pack(); packs.add(p); return p; }

    /** Host: runs every provider of every pack, in the order added. */
    public void run(class_7403 writer) {
        for (Pack p : packs) for (class_2405 provider : p.providers) provider.method_10319(writer).join();
    }

    public final class Pack {
        private final List<class_2405> providers = new ArrayList<>();

        public <T extends class_2405> T addProvider(Factory<T> factory) { return add(factory.create(output)); }
        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) { return add(factory.create(output, registries)); }
        private <T extends class_2405> T add(T provider) { providers.add(provider); return provider; }

        @FunctionalInterface
        public interface Factory<T extends class_2405> { T create(FabricDataOutput output); }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> { T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries); }
    }
}
