/** Stand-in for Minecraft's StatusEffect (intermediary class_1291): category, color, update hooks and attribute modifiers. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1291 {
    private final class_4081 category;
    /** Host: the attribute modifiers applied (times amplifier + 1) while the effect is active. */
    public final Map<class_6880<class_1320>, class_1322> modifiers = new LinkedHashMap<>();

    public class_1291(class_4081 category, int color) { this.category = category; }

    public boolean method_5573() { return category == class_4081.field_18271; }

    /** Whether method_5572 runs at this remaining duration. */
    public boolean method_5552(int duration, int amplifier) { return false; }
    /** The update; false removes the effect. */
    public boolean method_5572(class_1309 entity, int amplifier) { return true; }
    /** Called when the effect is added or upgraded. */
    public void method_52520(class_1309 entity, int amplifier) {}

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        modifiers.put(attribute, new class_1322(id, amount, operation));
        return this;
    }

    @Override public String toString() { return "StatusEffect[" + class_7923.field_41174.method_10221(this) + "]"; }
}
