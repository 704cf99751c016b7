/** Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the vanilla types the mod names, registered under minecraft ids. */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import org.joml.Vector3f;

public final class class_2398 {
    private class_2398() {}

    public static final class_2400 field_11203 = simple("poof");
    public static final class_2400 field_11204 = simple("cloud");
    public static final class_2400 field_11205 = simple("crit");
    public static final class_2400 field_11207 = simple("end_rod");
    public static final class_2400 field_11208 = simple("enchanted_hit");
    public static final class_2400 field_11236 = simple("explosion");
    /**
     * Minecraft registers explosion_emitter with alwaysShow true; every simple type here passes
     * false.
     */
    public static final class_2400 field_11221 = simple("explosion_emitter");
    public static final class_2400 field_11251 = simple("smoke");
    public static final class_2400 field_11237 = simple("large_smoke");
    public static final class_2400 field_11248 = simple("firework");
    public static final class_2400 field_17909 = simple("flash");
    public static final class_2400 field_11249 = simple("witch");
    public static final class_2400 field_28013 = simple("snowflake");

    /**
     * Minecraft's vector codec gives a decode error unless there are exactly three floats; this
     * one throws on fewer and ignores extras.
     */
    private static final Codec<Vector3f> RGB = Codec.FLOAT.listOf().xmap(
            l -> new Vector3f(l.get(0), l.get(1), l.get(2)), v -> List.of(v.x, v.y, v.z));

    public static final class_2396<class_2390> field_11212 = register("dust", new Type<>(
            RecordCodecBuilder.mapCodec(i -> i.group(RGB.fieldOf("color").forGetter(class_2390::color),
                    Codec.FLOAT.fieldOf("scale").forGetter(class_2390::scale)).apply(i, class_2390::new)),
            class_9139.method_56438((v, buf) -> { rgb(buf, v.color()); buf.method_52941(v.scale()); },
                    buf -> new class_2390(rgb(buf), buf.readFloat()))));
    public static final class_2396<class_5743> field_28079 = register("dust_color_transition", new Type<>(
            RecordCodecBuilder.mapCodec(i -> i.group(RGB.fieldOf("from_color").forGetter(class_5743::from),
                    RGB.fieldOf("to_color").forGetter(class_5743::to),
                    Codec.FLOAT.fieldOf("scale").forGetter(class_5743::scale)).apply(i, class_5743::new)),
            class_9139.method_56438((v, buf) -> { rgb(buf, v.from()); rgb(buf, v.to()); buf.method_52941(v.scale()); },
                    buf -> new class_5743(rgb(buf), rgb(buf), buf.readFloat()))));

    /** Host: touching this class registers the vanilla types. */
    public static void bootstrap() {}

    private static class_2400 simple(String name) { return register(name, new class_2400(false)); }

    private static <T extends class_2396<?>> T register(String name, T type) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(name), type);
    }

    private static void rgb(class_2540 buf, Vector3f c) { buf.method_52941(c.x); buf.method_52941(c.y); buf.method_52941(c.z); }
    private static Vector3f rgb(class_2540 buf) { return new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()); }

    /** A particle type carrying its two codecs. */
    private static final class Type<T extends class_2394> extends class_2396<T> {
        private final MapCodec<T> codec;
        private final class_9139<? super class_9129, T> packetCodec;

        Type(MapCodec<T> codec, class_9139<? super class_9129, T> packetCodec) {
            super(false);
            this.codec = codec;
            this.packetCodec = packetCodec;
        }

        @Override public MapCodec<T> method_29138() { return codec; }
        @Override public class_9139<? super class_9129, T> method_56179() { return packetCodec; }
    }
}
