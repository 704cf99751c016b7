/** Stand-in for Minecraft's LootTable (intermediary class_52): only named through registry keys here. */
package net.minecraft;

public class class_52 {
}
