/** Stand-in for Minecraft's StructureAccessor (intermediary class_5138): passed through, unused here. */
package net.minecraft;

public class class_5138 {
}
