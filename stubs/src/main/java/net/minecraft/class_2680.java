/** Stand-in for Minecraft's BlockState (intermediary class_2680): a block with property values, its shape, fluid and tags. */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class class_2680 {
    /** {"Name": block id, "Properties": {name: value}}; unknown property names are ignored, bad values are errors. */
    public static final Codec<class_2680> field_24734 = new Codec<>() {
        @Override
        public <T> DataResult<class_2680> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> map.get("Name") == null ? DataResult.error(() -> "Missing Name in " + input)
                    : ops.getStringValue(map.get("Name")).flatMap(name -> {
                class_2960 id = class_2960.method_12829(name);
                class_2248 block = id == null ? null : class_7923.field_41175.method_10223(id);
                if (block == null) return DataResult.error(() -> "Unknown block " + name);
                if (map.get("Properties") == null) return DataResult.success(block.method_9564());
                return ops.getMap(map.get("Properties")).flatMap(props -> {
                    class_2680 state = block.method_9564();
                    for (Map.Entry<String, T> e : props.entrySet()) {
                        class_2769<?> p = block.method_9595().method_11663(e.getKey());
                        String value = ops.getStringValue(e.getValue()).result().orElse(null);
                        if (p == null) continue;
                        Optional<class_2680> next = value == null ? Optional.empty() : parsed(state, p, value);
                        if (next.isEmpty()) return DataResult.error(() -> "Invalid value " + e.getValue() + " for " + e.getKey() + " of " + name);
                        state = next.get();
                    }
                    return DataResult.success(state);
                });
            }));
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_2680 state) {
            Map<String, T> out = new LinkedHashMap<>();
            out.put("Name", ops.createString(String.valueOf(class_7923.field_41175.method_10221(state.block))));
            if (!state.values.isEmpty()) {
                Map<String, T> props = new LinkedHashMap<>();
                state.values.keySet().forEach(p -> props.put(p.method_11899(), ops.createString(state.name(p))));
                out.put("Properties", ops.createMap(props));
            }
            return DataResult.success(ops.createMap(out));
        }
    };

    private final class_2248 block;
    final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { this.block = block; this.values = values; }

    private static <V extends Comparable<V>> Optional<class_2680> parsed(class_2680 state, class_2769<V> p, String value) {
        return p.method_11900(value).map(v -> state.method_11657(p, v));
    }

    @SuppressWarnings("unchecked")
    private <V extends Comparable<V>> String name(class_2769<V> p) { return p.method_11901((V) values.get(p)); }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 other) { return block == other; }
    public boolean method_26164(class_6862<class_2248> tag) { return class_7923.field_41175.method_47983(block).method_40220(tag); }
    public Collection<class_2769<?>> method_28501() { return values.keySet(); }
    public boolean method_28498(class_2769<?> p) { return values.containsKey(p); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) values.get(p);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(p, value);
        return block.method_9595().find(next);
    }

    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_31709() { return block.blockEntity != null; }
    public class_3610 method_26227() {
        return block == class_2246.field_10382 || Boolean.TRUE.equals(values.get(class_2741.field_12508)) ? class_3610.WATER : class_3610.EMPTY;
    }
    /**
     * Ignores world, pos and this state's property values and returns one shape per block, whereas
     * Minecraft asks the block for the outline shape of the given state, which can differ with
     * properties such as facing; method_26234 below rests on that same per-block shape.
     */
    public class_265 method_26220(class_1922 world, class_2338 pos) { return block.shape; }
    public boolean method_26234(class_1922 world, class_2338 pos) { return block.shape.isFullCube(); }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.keySet().stream().map(p -> p.method_11899() + "=" + name(p)).collect(Collectors.joining(",", "[", "]")));
    }
}
