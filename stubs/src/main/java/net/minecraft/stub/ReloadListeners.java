/** Host hook standing in for the server's data reload: runs the registered server-data reload listeners. */
package net.minecraft.stub;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

public final class ReloadListeners {
    private ReloadListeners() { }

    public static void reloadServerData() { reloadServerData(class_3300.CLASSPATH); }

    /** Each listener prepares from the manager, then applies, in registration order. */
    public static void reloadServerData(class_3300 manager) {
        for (IdentifiableResourceReloadListener l : ResourceManagerHelper.get(class_3264.field_14190).listeners()) l.reload(manager);
    }
}
