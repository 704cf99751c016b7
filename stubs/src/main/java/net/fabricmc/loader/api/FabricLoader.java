/** Stand-in for Fabric Loader's FabricLoader: mod list, entrypoints and folders of the stand-in loader. */
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.StubLoader;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance() { return INSTANCE; }

    public boolean isModLoaded(String id) { return StubLoader.isLoaded(id); }

    public Path getGameDir() { return Paths.get("").toAbsolutePath(); }

    public Path getConfigDir() { return getGameDir().resolve("config"); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) { return StubLoader.entrypoints(key, type); }

    /**
     * Always CLIENT here; Fabric Loader reports the side actually launched.
     */
    public EnvType getEnvironmentType() { return EnvType.CLIENT; }

    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
}
