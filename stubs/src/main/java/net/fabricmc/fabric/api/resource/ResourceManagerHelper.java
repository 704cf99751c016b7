/** Stand-in for Fabric API's ResourceManagerHelper: keeps the registered reload listeners per resource type. */
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_3264;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
    private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    public static synchronized ResourceManagerHelper get(class_3264 type) { return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper()); }

    public synchronized void registerReloadListener(IdentifiableResourceReloadListener listener) { listeners.add(listener); }

    /** Host: the listeners in registration order. */
    public synchronized List<IdentifiableResourceReloadListener> listeners() { return List.copyOf(listeners); }
}
