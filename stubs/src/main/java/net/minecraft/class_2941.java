/** Stand-in for Minecraft's TrackedDataHandler (intermediary class_2941): names a tracked value type. */
package net.minecraft;

public interface class_2941<T> {}
