/** Stand-in for Minecraft's Profiler (intermediary class_3695): does nothing here. */
package net.minecraft;

public interface class_3695 {
    /** Host: the profiler handed to reload listeners. */
    class_3695 NONE = new class_3695() { };
}
