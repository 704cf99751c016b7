package com.miraren.platform;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Platform queries answered by the loader.
 */
public final class MrpgPlatform {
    private MrpgPlatform() {
    }

    public static boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }
}
