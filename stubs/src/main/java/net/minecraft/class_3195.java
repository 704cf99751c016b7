/** Stand-in for Minecraft's Structure (intermediary class_3195): a plain value kept in the worldgen/structure registry. */
package net.minecraft;

public class class_3195 {
}
