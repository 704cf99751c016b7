/** Stand-in for Minecraft's TrackedData (intermediary class_2940): an id and the handler of its value type. */
package net.minecraft;

public record class_2940<T>(int comp_2327, class_2941<T> comp_2328) {}
