/** Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client the host creates, its tick and world-render pass. */
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.stub.Connection;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public final class_702 field_1713 = new class_702();
    private final class_4599 buffers = new class_4599();
    private final class_898 renderers = new class_898();
    private final class_4184 camera = new class_4184();
    private final class_634 handler = new class_634();
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /** Host: pauses the client (particles stop, FxClient stops counting). */
    public boolean paused;
    /** Host: the entity the camera sits in (its eye position), e.g. the player. */
    public class_1297 cameraEntity;

    private class_310() {}

    public static class_310 method_1551() { return instance; }

    /** Host: creates the client once (firing CLIENT_STARTED) and shows the server world through a new client world. */
    public static class_310 start(class_1937 serverWorld, class_1297 cameraEntity) {
        boolean created = instance == null;
        if (created) instance = new class_310();
        instance.cameraEntity = cameraEntity;
        instance.field_1687 = new class_638(serverWorld);
        instance.field_1713.world = instance.field_1687;
        instance.field_1713.clear();
        if (created) ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(instance);
        return instance;
    }

    /** Host: leaves the world (DISCONNECT fires first, while the world is still set). */
    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, this);
        field_1687 = null;
        field_1713.world = null;
        field_1713.clear();
    }

    public boolean method_1493() { return paused; }

    public class_4599 method_22940() { return buffers; }

    public class_898 getEntityRenderDispatcher() { return renderers; }

    public class_4184 camera() { return camera; }

    /** Runs the task now on the client thread, otherwise at the start of the next tick. */
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    /** Host: one client tick: received packets and queued tasks, particles, END_CLIENT_TICK, then a render pass. */
    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        Connection.flush();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (!paused && field_1687 != null) field_1713.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        render(1.0F);
    }

    /** Host: a world-render pass: each entity through its renderer, then AFTER_ENTITIES, LAST and END. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(float tickDelta) {
        if (field_1687 == null) return;
        class_4597.class_4598 consumers = buffers.method_23000();
        consumers.reset();
        if (cameraEntity != null) camera.setPos(cameraEntity.method_33571());
        class_243 cam = camera.method_19326();
        class_4587 matrices = new class_4587();
        for (class_1297 entity : field_1687.method_18112()) {
            class_897 renderer = renderers.method_3953(entity);
            matrices.method_22903();
            matrices.method_22904(entity.field_6014 + (entity.method_23317() - entity.field_6014) * tickDelta - cam.field_1352,
                    entity.field_6036 + (entity.method_23318() - entity.field_6036) * tickDelta - cam.field_1351,
                    entity.field_5969 + (entity.method_23321() - entity.field_5969) * tickDelta - cam.field_1350);
            renderer.render(entity, entity.method_36454(), tickDelta, matrices, consumers, 0xF000F0);
            matrices.method_22909();
        }
        WorldRenderContext context = new RenderContext(field_1687, matrices, camera, consumers, ignoreFreeze -> tickDelta);
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(context);
        WorldRenderEvents.LAST.invoker().onLast(context);
        WorldRenderEvents.END.invoker().onEnd(context);
    }

    private record RenderContext(class_638 world, class_4587 matrixStack, class_4184 camera, class_4597 consumers,
            class_9779 tickCounter) implements WorldRenderContext {}
}
