/** Stand-in for Minecraft's SinglePreparationResourceReloader (intermediary class_4080). */
package net.minecraft;

public abstract class class_4080<T> implements class_3302 {
    protected abstract T method_18789(class_3300 manager, class_3695 profiler);
    protected abstract void method_18788(T prepared, class_3300 manager, class_3695 profiler);

    /**
     * Prepares then applies synchronously, whereas Minecraft reloads asynchronously.
     */
    @Override public void reload(class_3300 manager) { method_18788(method_18789(manager, class_3695.NONE), manager, class_3695.NONE); }
}
