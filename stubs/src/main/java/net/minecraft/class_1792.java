/** Stand-in for Minecraft's Item (intermediary class_1792) with its Settings (class_1793) and TooltipContext (class_9635). */
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {}

    @Override public class_1792 method_8389() { return this; }
    @SuppressWarnings("unchecked")
    public class_6880.class_6883<class_1792> method_40131() { return (class_6880.class_6883<class_1792>) class_7923.field_41178.method_47983(this); }
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832();
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {}

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {};
    }
}
