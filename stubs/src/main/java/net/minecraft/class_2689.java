/** Stand-in for Minecraft's StateManager (intermediary class_2689): a block's properties and every combination of their values. */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689 {
    /**
     * Keeps properties in declaration order, so each state's value map, its toString and its
     * encoded Properties follow that order, whereas Minecraft's StateManager sorts properties by
     * name.
     */
    private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();
    private final List<class_2680> states = new ArrayList<>();

    class_2689(class_2248 block, class_2769<?>... props) {
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>(List.of(new LinkedHashMap<>()));
        for (class_2769<?> p : props) {
            properties.put(p.method_11899(), p);
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.method_11898()) { Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(c); m.put(p, v); next.add(m); }
            combos = next;
        }
        for (Map<class_2769<?>, Comparable<?>> c : combos) states.add(new class_2680(block, c));
    }

    public class_2769<?> method_11663(String name) { return properties.get(name); }
    public List<class_2680> method_11662() { return states; }

    class_2680 find(Map<class_2769<?>, Comparable<?>> values) {
        for (class_2680 s : states) if (s.values.equals(values)) return s;
        throw new IllegalArgumentException("No state with " + values);
    }
}
