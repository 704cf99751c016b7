package com.miraren.fx;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2540;

import org.jetbrains.annotations.Nullable;

/**
 * Per-call context for playing an {@link FxEffect}: where it happens (origin, direction, target), an
 * optional anchored entity, and the factors that size the effect (radius, length, scale, intensity).
 * <p>Construct with {@link #at(class_243)} or {@link #on(class_1297)}, then chain the setters you need.
 */
public final class FxParams {
    private class_243 origin;
    @Nullable private class_243 direction;
    @Nullable private class_243 target;
    private int entityId = -1;

    /**
     * NaN marks unset. Test it with Float.isNaN, because NaN == NaN is false.
     */
    private float radius = Float.NaN;   // NaN = unset
    private float length = Float.NaN;
    private float scale = 1f;
    private float intensity = 1f;
    /**
     * 0xFFFFFFFF equals -1, so by default tintable layers keep their own colour.
     */
    private int color = 0xFFFFFFFF;     // hue tint for tintable layers; -1 = use the layer's own color.
    private int duration = -1;          // timed effects: duration override in ticks; -1 = default.
    private int startAge = 0;           // timed effects: ticks to start at
    private long seed;
    private FxVariant variant = FxVariant.AUTO;

    private FxParams(class_243 origin) {
        this.origin = origin;
        // Seed from the origin's exact bits mixed with the current time.
        this.seed = Double.doubleToLongBits(origin.field_1352 * 31 + origin.field_1351 * 17 + origin.field_1350) ^ System.nanoTime();
    }

    /** Params anchored at a world position. */
    public static FxParams at(class_243 origin) {
        return new FxParams(origin);
    }

    /** Params anchored at an entity (origin = its position, and the entity is attached). */
    public static FxParams on(class_1297 entity) {
        return new FxParams(entity.method_19538()).attach(entity);
    }

    /** Direction (normalized; a near-zero vector clears it). */
    public FxParams direction(class_243 direction) {
        // Directions at or below the 1.0E-8 threshold are stored as null instead of being
        // normalized.
        this.direction = direction.method_1027() > 1.0E-8 ? direction.method_1029() : null;
        return this;
    }

    /** Target point. */
    public FxParams target(class_243 target) {
        this.target = target;
        return this;
    }

    /** Track an entity by its id. */
    public FxParams attach(class_1297 entity) {
        this.entityId = entity.method_5628();
        return this;
    }

    /** Radius factor. */
    public FxParams radius(float radius) {
        this.radius = radius;
        return this;
    }

    /** Length factor. */
    public FxParams length(float length) {
        this.length = length;
        return this;
    }

    /** Scale/size factor. */
    public FxParams scale(float scale) {
        this.scale = scale;
        return this;
    }

    /** Intensity factor. */
    public FxParams intensity(float intensity) {
        this.intensity = intensity;
        return this;
    }

    /** Tint the effect with this RGB color (any alpha bits are dropped); recolors tintable layers. */
    public FxParams color(int argb) {
        // The mask makes any stored colour non-negative, so a set colour always recolours tintable
        // layers. For example, 0xFF00FF00 becomes 0x00FF00.
        this.color = argb & 0xFFFFFF;
        return this;
    }

    /** Override a timed effect's duration, in ticks. */
    public FxParams duration(int ticks) {
        this.duration = ticks;
        return this;
    }

    /** Begin a timed effect part-way through (in ticks, never negative). */
    public FxParams startAge(int ticks) {
        this.startAge = Math.max(0, ticks);
        return this;
    }

    /** Seed for the effect's randomness. */
    public FxParams seed(long seed) {
        this.seed = seed;
        return this;
    }

    /** Which variant of the effect to use. */
    public FxParams variant(FxVariant variant) {
        this.variant = variant;
        return this;
    }

    // ---- accessors ----

    public class_243 origin() { return origin; }
    @Nullable public class_243 direction() { return direction; }
    @Nullable public class_243 target() { return target; }
    public int entityId() { return entityId; }
    public float radius() { return radius; }
    public float length() { return length; }
    public float scale() { return scale; }
    public float intensity() { return intensity; }
    /** The base tint (RGB), or -1 if unset (use each layer's own color). */
    public int color() { return color; }
    /** The timed-effect duration override in ticks, or -1 for the effect's default. */
    public int duration() { return duration; }
    /** Ticks to begin a timed effect at (0 = fresh). */
    public int startAge() { return startAge; }
    public long seed() { return seed; }
    public FxVariant variant() { return variant; }

    // ---- wire serialisation ----

    /** Encodes these params into a packet buffer. */
    public void write(class_2540 buf) {
        // Field order here must match read() exactly; any change must be made in both places.
        buf.method_52940(origin.field_1352); buf.method_52940(origin.field_1351); buf.method_52940(origin.field_1350);
        writeOptionalVec(buf, direction);
        writeOptionalVec(buf, target);
        buf.method_10804(entityId);
        buf.method_52941(radius); buf.method_52941(length); buf.method_52941(scale); buf.method_52941(intensity);
        buf.method_53002(color);
        // read() subtracts 1 again.
        buf.method_10804(duration + 1); // -1 = default shifted to 0 so it fits a varint
        buf.method_10804(startAge);
        buf.method_52974(seed);
        // Sent as an ordinal, so reordering FxVariant changes what existing values mean on the
        // wire.
        buf.method_52997(variant.ordinal());
    }

    /** Decodes an {@code FxParams} from a packet buffer. */
    public static FxParams read(class_2540 buf) {
        // The constructor's time-based seed is replaced by the one read below.
        FxParams p = new FxParams(new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()));
        p.direction = readOptionalVec(buf);
        p.target = readOptionalVec(buf);
        p.entityId = buf.method_10816();
        p.radius = buf.readFloat(); p.length = buf.readFloat(); p.scale = buf.readFloat(); p.intensity = buf.readFloat();
        // Read as a raw int, so -1 (unset) survives the round trip.
        p.color = buf.readInt();
        p.duration = buf.method_10816() - 1;
        p.startAge = buf.method_10816();
        p.seed = buf.readLong();
        int v = buf.readByte();
        // An unknown ordinal falls back to AUTO instead of throwing.
        p.variant = (v >= 0 && v < FxVariant.values().length) ? FxVariant.values()[v] : FxVariant.AUTO;
        return p;
    }

    private static void writeOptionalVec(class_2540 buf, @Nullable class_243 v) {
        buf.method_52964(v != null);
        if (v != null) { buf.method_52940(v.field_1352); buf.method_52940(v.field_1351); buf.method_52940(v.field_1350); }
    }

    @Nullable
    private static class_243 readOptionalVec(class_2540 buf) {
        return buf.readBoolean() ? new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()) : null;
    }
}
