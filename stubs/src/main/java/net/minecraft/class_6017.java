/** Stand-in for Minecraft's IntProvider (intermediary class_6017): constant or uniform. */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Only constant and uniform providers exist in this stub. Minecraft has other types, such as
 * clamped and weighted list, which this codec rejects as unknown.
 */
public abstract class class_6017 {
    private static final MapCodec<Constant> CONSTANT = Codec.INT.fieldOf("value").xmap(Constant::new, c -> c.value);
    private static final MapCodec<Uniform> UNIFORM = RecordCodecBuilder.<Uniform>mapCodec(i -> i.group(
            Codec.INT.fieldOf("min_inclusive").forGetter(u -> u.min), Codec.INT.fieldOf("max_inclusive").forGetter(u -> u.max)
    ).apply(i, Uniform::new)).validate(u -> u.max < u.min
            ? DataResult.error(() -> "Max must be at least min, min_inclusive: " + u.min + ", max_inclusive: " + u.max) : DataResult.success(u));
    private static final Codec<class_6017> TYPED = Codec.STRING.dispatch("type", p -> p instanceof Constant ? "minecraft:constant" : "minecraft:uniform",
            t -> t.equals("minecraft:constant") || t.equals("constant") ? CONSTANT : t.equals("minecraft:uniform") || t.equals("uniform") ? UNIFORM
                    : MapCodec.unit(null).flatXmap(x -> DataResult.error(() -> "Unknown int provider type: " + t), x -> DataResult.error(() -> "unused")));

    /** A plain int is a constant; otherwise {"type": "minecraft:constant"|"minecraft:uniform", ...}. */
    public static final Codec<class_6017> field_29946 = new Codec<>() {
        public <T> DataResult<class_6017> parse(DynamicOps<T> ops, T in) {
            DataResult<Integer> n = Codec.INT.parse(ops, in);
            return n.isSuccess() ? n.map(Constant::new) : TYPED.parse(ops, in);
        }
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_6017 v) {
            return v instanceof Constant c ? Codec.INT.encodeStart(ops, c.value) : TYPED.encodeStart(ops, v);
        }
    };

    public abstract int method_35008(class_5819 random);
    public abstract int method_35009();
    public abstract int method_35011();

    /** Host: a constant provider. */
    public static class_6017 constant(int value) { return new Constant(value); }
    /** Host: a uniform provider over [min, max]. */
    public static class_6017 uniform(int min, int max) { return new Uniform(min, max); }

    private static final class Constant extends class_6017 {
        final int value;
        Constant(int value) { this.value = value; }
        @Override public int method_35008(class_5819 random) { return value; }
        @Override public int method_35009() { return value; }
        @Override public int method_35011() { return value; }
        @Override public String toString() { return "[" + value + "]"; }
    }

    private static final class Uniform extends class_6017 {
        final int min, max;
        Uniform(int min, int max) { this.min = min; this.max = max; }
        @Override public int method_35008(class_5819 random) { return min + random.method_43048(max - min + 1); }
        @Override public int method_35009() { return min; }
        @Override public int method_35011() { return max; }
        @Override public String toString() { return "[" + min + "-" + max + "]"; }
    }
}
