/** Stand-in for Minecraft's CommandRegistryAccess (intermediary class_7157): the registries commands may look things up in. */
package net.minecraft;

public class class_7157 {
    public final class_5455 registries;

    public class_7157(class_5455 registries) { this.registries = registries; }
}
