/** Stand-in for Minecraft's ChunkGenerator (intermediary class_2794): passed through, unused here. */
package net.minecraft;

public class class_2794 {
}
