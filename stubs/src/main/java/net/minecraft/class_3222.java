/** Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a player with an operator level and a connection flag. */
package net.minecraft;

public class class_3222 extends class_1657 {
    /** Host: the operator level (0-4) the player's commands run with. */
    public int permissionLevel;
    /** Host: true once the player left. */
    public boolean disconnected;

    public class_3222(class_3218 world, String name, int permissionLevel) { super(world, name); this.permissionLevel = permissionLevel; }

    public boolean method_14239() { return disconnected; }
}
