/** Host: the stand-in integrated server and client: boot, one flat world, one operator player, commands and ticks. */
package net.minecraft.stub;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.fabricmc.loader.impl.StubLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3773;
import net.minecraft.class_5134;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_7924;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;
import net.spell_power.api.SpellSchools;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Host {
    private static final Logger LOGGER = LoggerFactory.getLogger("Host");
    private static final List<String> MESSAGES = new ArrayList<>();
    private static boolean booted, content;
    private static class_3218 server;
    private static class_3222 player;
    private static CommandDispatcher<class_2168> dispatcher;
    private static class_1845 brewing;

    private Host() {}

    /** What a command printed: feedback lines and error lines. */
    public record Result(List<String> feedback, List<String> errors) {}

    /**
     * Once per JVM: {@link #content}, the mods' entrypoints, tags, the server data
     * reload, brewing recipes, SERVER_STARTING, the flat world with the operator player at (0.5, 64, 0.5) looking +x, the client, commands.
     */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        content();
        StubLoader.start();
        Tags.load();
        ReloadListeners.reloadServerData();
        class_1845.class_9665 builder = new class_1845.class_9665();
        FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(builder);
        brewing = builder.method_59701();
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(new MinecraftServer());
        server = new class_3218(0L);
        player = spawn(new class_3222(server, "Player", 4), 0.5, 64, 0.5);
        player.method_36456(-90);
        Connection.clientPlayer = player;
        server.viewer = class_310.start(server, player).field_1687;
        dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(class_5455.HOST), class_2170.class_5364.field_25421);
        tick(1); // the player has joined: one tick has passed on both sides
    }

    /** Once per JVM: the vanilla content registered (blocks, items, entity types, attributes, potions, sounds, particles, structure piece types, damage types), with Spell Power's school passes. */
    public static synchronized void content() {
        if (content) return;
        content = true;
        List.of(class_2246.field_10124, class_1802.field_8162, class_1299.field_6051, class_5134.field_23716, class_1847.field_8985,
                class_3417.field_15152, class_2398.field_11203, class_3773.FILL);
        SpellSchools.registerContent();
        class_8111.load(class_5455.HOST.getOrCreate(class_7924.field_42534));
    }

    public static class_3218 server() { boot(); return server; }
    public static class_3222 player() { boot(); return player; }
    public static class_310 client() { boot(); return class_310.method_1551(); }
    public static CommandDispatcher<class_2168> dispatcher() { boot(); return dispatcher; }
    public static class_1845 brewing() { boot(); return brewing; }

    /** Puts the entity at the position and into the server world. */
    public static <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.method_5814(x, y, z);
        entity.method_37908().method_8649(entity);
        return entity;
    }

    /** Runs the line (leading "/" optional) as the player, with the player's operator level. */
    public static Result runCommand(String line) {
        boot();
        List<String> feedback = new ArrayList<>(), errors = new ArrayList<>();
        String command = line.strip().startsWith("/") ? line.strip().substring(1) : line.strip();
        class_2168 source = new class_2168(player, server, player.method_19538(), player.permissionLevel,
                text -> feedback.add(text.getString()), text -> errors.add(text.getString()));
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            errors.add(e.getMessage());
            if (e.getContext() != null) errors.add(e.getContext());
        } catch (RuntimeException e) {
            LOGGER.error("Command '{}' failed", command, e);
            errors.add("An unexpected error occurred trying to execute that command: " + e);
        }
        return new Result(List.copyOf(feedback), List.copyOf(errors));
    }

    /** n times: a server tick, then a client tick (which receives the packets). */
    public static void tick(int n) {
        boot();
        for (int i = 0; i < n; i++) {
            server.tick();
            class_310.method_1551().tick();
        }
    }

    /** Records a chat line (death messages). */
    public static synchronized void message(String text) {
        LOGGER.info("[chat] {}", text);
        MESSAGES.add(text);
    }

    /** The chat lines since the last clear. */
    public static synchronized List<String> messages() { return List.copyOf(MESSAGES); }
    public static synchronized void clearMessages() { MESSAGES.clear(); }
}
