/** Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): who runs a command, where, with which level, and where output goes. */
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 implements class_2172 {
    private final class_1297 entity;
    private final class_3218 world;
    private final class_243 position;
    private final int level;
    private final Consumer<class_2561> feedback, errors;

    /** Host: a source; feedback and error texts go to the consumers. */
    public class_2168(class_1297 entity, class_3218 world, class_243 position, int level, Consumer<class_2561> feedback, Consumer<class_2561> errors) {
        this.entity = entity; this.world = world; this.position = position; this.level = level; this.feedback = feedback; this.errors = errors;
    }

    public boolean method_9259(int level) { return this.level >= level; }
    public class_1297 method_9228() { return entity; }
    public class_243 method_9222() { return position; }
    public class_3218 method_9225() { return world; }
    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) { feedback.accept(text.get()); }
    public void method_9213(class_2561 text) { errors.accept(text); }
}
