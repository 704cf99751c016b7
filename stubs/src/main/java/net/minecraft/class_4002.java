/** Stand-in for Minecraft's SpriteProvider (intermediary class_4002): no textures here, a bare marker object. */
package net.minecraft;

public interface class_4002 {
    /** The provider handed to every pending factory. */
    class_4002 NONE = new class_4002() { @Override public String toString() { return "sprites"; } };
}
