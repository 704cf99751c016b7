/** Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324): base value plus modifiers. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double base;

    public class_1324(class_6880<class_1320> attribute) { this.attribute = attribute; base = attribute.comp_349().method_6169(); }

    public void method_6192(double base) { this.base = base; }

    /** base + additions, times (1 + base multipliers), times each (1 + total multiplier), clamped by the attribute. */
    public double method_6194() {
        double add = base, mulBase = 0, mul = 1;
        for (class_1322 m : modifiers.values()) {
            switch (m.comp_2450()) {
                case field_6328 -> add += m.comp_2449();
                case field_6330 -> mulBase += m.comp_2449();
                case field_6331 -> mul *= 1 + m.comp_2449();
            }
        }
        return attribute.comp_349().method_6165(add * (1 + mulBase) * mul);
    }

    /** Host: adds (or replaces by id) a modifier. */
    public void add(class_1322 modifier) { modifiers.put(modifier.comp_2447(), modifier); }
    /** Host: removes the modifier with this id. */
    public void remove(class_2960 id) { modifiers.remove(id); }
}
