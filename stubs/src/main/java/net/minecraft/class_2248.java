/** Stand-in for Minecraft's Block (intermediary class_2248): its shape, properties, states and block entity. */
package net.minecraft;

import java.util.function.BiFunction;

public class class_2248 {
    final class_265 shape;
    final BiFunction<class_2338, class_2680, class_2586> blockEntity;
    private final class_2689 stateManager;

    /** Host: a block with this outline shape, an optional block entity factory and its properties (first value of each is the default). */
    public class_2248(class_265 shape, BiFunction<class_2338, class_2680, class_2586> blockEntity, class_2769<?>... properties) {
        this.shape = shape;
        this.blockEntity = blockEntity;
        stateManager = new class_2689(this, properties);
    }

    public class_2689 method_9595() { return stateManager; }
    public class_2680 method_9564() { return stateManager.method_11662().get(0); }

    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
