/** Stand-in for Minecraft's RegistryWrapper (intermediary class_7225) and its WrapperLookup (class_7874). */
package net.minecraft;

public interface class_7225<T> {
    /** Stand-in for RegistryWrapper.WrapperLookup; the host's lookup is {@link class_5455#HOST}. */
    interface class_7874 {}
}
