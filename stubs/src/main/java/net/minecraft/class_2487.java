/** Stand-in for Minecraft's NbtCompound (intermediary class_2487). */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order, so key iteration and toString follow the order of puts, whereas
     * Minecraft's NbtCompound holds its entries in a hash map with no set order.
     */
    private final Map<String, class_2520> map = new LinkedHashMap<>();

    @Override public byte method_10711() { return 10; }
    @Override public class_2487 method_10707() { return method_10553(); }
    public class_2487 method_10553() { class_2487 c = new class_2487(); map.forEach((k, v) -> c.map.put(k, v.method_10707())); return c; }

    public class_2520 method_10566(String key, class_2520 value) { return map.put(key, value); }
    public void method_10582(String key, String v) { map.put(key, new class_2519(v)); }
    public void method_10569(String key, int v) { map.put(key, new class_2497(v)); }
    public void method_10544(String key, long v) { map.put(key, new class_2503(v)); }
    public void method_10549(String key, double v) { map.put(key, new class_2489(v)); }
    public void method_10548(String key, float v) { map.put(key, new class_2494(v)); }
    public void method_10567(String key, byte v) { map.put(key, new class_2481(v)); }
    public void method_10556(String key, boolean v) { method_10567(key, (byte) (v ? 1 : 0)); }

    public class_2520 method_10580(String key) { return map.get(key); }
    private Number num(String key) { return map.get(key) instanceof class_2520.Num n ? n.number() : 0; }
    public String method_10558(String key) { return map.get(key) instanceof class_2519 s ? s.value() : ""; }
    public int method_10550(String key) { return num(key).intValue(); }
    public long method_10537(String key) { return num(key).longValue(); }
    public double method_10574(String key) { return num(key).doubleValue(); }
    public float method_10583(String key) { return num(key).floatValue(); }
    public byte method_10571(String key) { return num(key).byteValue(); }
    public boolean method_10577(String key) { return method_10571(key) != 0; }
    public class_2487 method_10562(String key) { return map.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public class_2499 method_10554(String key, int type) {
        return map.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type) ? l : new class_2499();
    }

    public boolean method_10545(String key) { return map.containsKey(key); }
    public boolean method_10573(String key, int type) {
        class_2520 e = map.get(key);
        return e != null && (e.method_10711() == type || type == 99 && e instanceof class_2520.Num);
    }
    public void method_10551(String key) { map.remove(key); }
    public boolean method_33133() { return map.isEmpty(); }
    public Set<String> method_10541() { return map.keySet(); }
    public int method_10546() { return map.size(); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}")); }
}
