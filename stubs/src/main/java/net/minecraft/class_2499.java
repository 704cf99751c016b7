/** Stand-in for Minecraft's NbtList (intermediary class_2499). */
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();

    @Override public byte method_10711() { return 9; }
    /** Type id of the elements (0 when empty). */
    public int method_10601() { return items.isEmpty() ? 0 : items.get(0).method_10711(); }
    @Override public class_2499 method_10707() { class_2499 c = new class_2499(); for (class_2520 e : items) c.add(e.method_10707()); return c; }
    @Override public int size() { return items.size(); }
    @Override public class_2520 get(int i) { return items.get(i); }
    @Override public class_2520 set(int i, class_2520 e) { return items.set(i, e); }
    /**
     * Accepts an element of any type, unlike Minecraft's NbtList, which refuses an element whose
     * type differs from the list's, so method_10601 here reports only the first element's type.
     */
    @Override public void add(int i, class_2520 e) { items.add(i, e); }
    @Override public class_2520 remove(int i) { return items.remove(i); }
    public double method_10611(int i) { return i >= 0 && i < size() && get(i) instanceof class_2520.Num n ? n.number().doubleValue() : 0; }
    public int method_10600(int i) { return i >= 0 && i < size() && get(i) instanceof class_2520.Num n ? n.number().intValue() : 0; }
    public String method_10608(int i) { return i >= 0 && i < size() ? get(i).method_10714() : ""; }
    public class_2487 method_10602(int i) { return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); }
    @Override public boolean equals(Object o) { return o instanceof class_2499 l && l.items.equals(items); }
    @Override public int hashCode() { return items.hashCode(); }
    @Override public String toString() { return items.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]")); }
}
