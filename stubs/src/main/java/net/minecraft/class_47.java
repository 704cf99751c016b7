/** Stand-in for Minecraft's LootContext (intermediary class_47): the world a loot roll happens in. */
package net.minecraft;

public class class_47 {
    private final class_3218 world;

    public class_47(class_3218 world) { this.world = world; }

    public class_3218 method_299() { return world; }
}
