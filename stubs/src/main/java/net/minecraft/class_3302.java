/** Stand-in for Minecraft's ResourceReloader (intermediary class_3302), reduced to a synchronous reload. */
package net.minecraft;

public interface class_3302 {
    /** Host: prepares from the manager, then applies. */
    void reload(class_3300 manager);
}
