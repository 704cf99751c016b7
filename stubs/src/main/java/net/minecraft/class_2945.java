/** Stand-in for Minecraft's DataTracker (intermediary class_2945) and its Builder (class_9222): an entity's tracked values. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class class_2945 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Map<Integer, Object> values;

    private class_2945(Map<Integer, Object> values) { this.values = values; }

    /**
     * One counter is shared by all classes and owner is ignored; Minecraft numbers tracked data
     * per entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) { return new class_2940<>(NEXT_ID.getAndIncrement(), handler); }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data.comp_2327())) throw new IllegalArgumentException("Unknown tracked data " + data);
        return (T) values.get(data.comp_2327());
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!values.containsKey(data.comp_2327())) throw new IllegalArgumentException("Unknown tracked data " + data);
        values.put(data.comp_2327(), value);
    }

    /** Stand-in for DataTracker.Builder: the values an entity starts with. */
    public static class class_9222 {
        private final Map<Integer, Object> values = new HashMap<>();

        /**
         * The entity is ignored here.
         */
        public class_9222(class_1297 entity) {}

        public <T> class_9222 method_56912(class_2940<T> data, T value) { values.put(data.comp_2327(), value); return this; }
        public class_2945 method_56914() { return new class_2945(values); }
    }
}
