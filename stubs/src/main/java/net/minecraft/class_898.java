/** Stand-in for Minecraft's EntityRenderDispatcher (intermediary class_898): one renderer per entity type, made by the registered factory. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final class_5617.class_5618 context = new class_5617.class_5618(this);

    /** The renderer for the entity's type: the registered one, else a plain living-entity or entity renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        return (class_897<? super T>) renderers.computeIfAbsent(entity.method_5864(), type -> {
            class_5617 factory = EntityRendererRegistry.factory(type);
            if (factory != null) return factory.create(context);
            return entity instanceof class_1309 ? new Living(context) : new Plain(context);
        });
    }

    static final class Plain extends class_897<class_1297> {
        Plain(class_5617.class_5618 context) { super(context); }
        @Override public class_2960 method_3931(class_1297 entity) { return null; }
    }

    static final class Living extends class_922<class_1309, class_583<class_1309>> {
        Living(class_5617.class_5618 context) { super(context, new class_583<>() {}, 0.5F); }
        @Override public class_2960 method_3931(class_1309 entity) { return null; }
    }
}
