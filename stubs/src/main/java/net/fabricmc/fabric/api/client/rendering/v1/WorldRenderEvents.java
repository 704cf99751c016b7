/** Stand-in for Fabric API's WorldRenderEvents (fired by the client's world-render pass). */
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public final class WorldRenderEvents {
    private WorldRenderEvents() {}

    public static final Event<AfterEntities> AFTER_ENTITIES = EventFactory.createArrayBacked(AfterEntities.class,
            ls -> ctx -> { for (AfterEntities l : ls) l.afterEntities(ctx); });
    public static final Event<Last> LAST = EventFactory.createArrayBacked(Last.class, ls -> ctx -> { for (Last l : ls) l.onLast(ctx); });
    public static final Event<End> END = EventFactory.createArrayBacked(End.class, ls -> ctx -> { for (End l : ls) l.onEnd(ctx); });

    @FunctionalInterface public interface AfterEntities { void afterEntities(WorldRenderContext context); }
    @FunctionalInterface public interface Last { void onLast(WorldRenderContext context); }
    @FunctionalInterface public interface End { void onEnd(WorldRenderContext context); }
}
