package com.miraren.fx;

import com.miraren.client.particle.ColoredParticleType;

import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_5743;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * One emitting shape inside an {@link FxEffect}. A layer describes <em>where particles spawn</em>
 * (shape, radius, height, length, arc/cone, turns, spread), <em>how many</em> ({@code count}, {@code chance})
 * and <em>how they move</em> (velocity, speed, motion).
 * <p>Build a layer with {@link #of(FxShape)} and chain the setters you need; unset parameters keep
 * their defaults.
 */
public final class FxLayer {
    // --- geometry ---
    FxShape shape = FxShape.POINT;
    float radius = 1f;
    /**
     * When this is true, radius holds a multiplier rather than metres. radius(...) and
     * radiusFromParams(...) overwrite each other's value.
     */
    boolean radiusFromParams = false;
    float growFrom = 1f;        // starting radius factor for growing shapes
    float height = 1f;          // cone / cylinder vertical extent
    float length = 1f;          // BEAM length
    /**
     * Same rule as radiusFromParams: when this is true, length is a multiplier rather than metres.
     */
    boolean lengthFromParams = false;
    float arcDegrees = 120f;    // ARC sweep
    float coneDegrees = 30f;    // CONE half-angle
    float turns = 2f;           // HELIX turns
    float spread = 0f;          // off-axis spread in radians
    float jitter = 0f;

    // --- count & motion ---
    float count = 1f;
    float chance = 1f;          // probability of spawning a particle
    FxVelocity velocity = FxVelocity.NONE;
    float minSpeed = 0f;
    float maxSpeed = 0f;
    boolean speedFromRadius = false;
    FxMotion motion = FxMotion.DEFAULT;

    // --- placement & orientation ---
    FxAnchor anchor = FxAnchor.POSITION; // what the center follows
    float verticalOrigin = 0.5f; // fraction of the anchored entity's height
    float yOffset = 0f;          // a shift along the up axis (can be negative)
    FxOrientation orientation = FxOrientation.WORLD; // the layer's forward axis for oriented shapes
    float spinPerTick = 0f;       // degrees per tick

    // --- timing ---
    int delayTicks = 0;
    /**
     * -1 means the particle's own lifetime is used.
     */
    int lifetime = -1;          // -1 = use the particle's default

    // --- particle ---
    class_2394 particle = class_2398.field_11203;
    /** A Spell Engine particle (by registry id), or {@code null} for none. */
    @Nullable class_2960 spellEngineParticle;
    /**
     * 0xFFFFFFFF is the int -1, so the default colour reads as "unset".
     */
    int color = 0xFFFFFFFF;     // layer hue; -1 = unset
    int colorEnd = -1;          // gradient end hue; -1 = no gradient
    float particleScale = 1f;   // particle size multiplier
    boolean tintable = false;   // true when a per-call color may regenerate the particle
    /** When non-null this layer rebuilds its particle from this palette for a per-call color. */
    @Nullable ColoredParticleType coloredType;

    /**
     * Private, so every layer starts from of(shape) or copy().
     */
    private FxLayer() { }

    /** Start a layer emitting {@code shape}. */
    public static FxLayer of(FxShape shape) {
        FxLayer l = new FxLayer();
        l.shape = shape;
        return l;
    }

    /** A copy you can tweak independently (lets several layers share a base layer's geometry). */
    public FxLayer copy() {
        // Field-by-field copy: particle and coloredType references are shared, not cloned. A new
        // field must be added here or copies silently lose it.
        FxLayer c = new FxLayer();
        c.shape = this.shape; c.radius = this.radius; c.radiusFromParams = this.radiusFromParams;
        c.growFrom = this.growFrom; c.height = this.height; c.length = this.length; c.lengthFromParams = this.lengthFromParams;
        c.arcDegrees = this.arcDegrees; c.coneDegrees = this.coneDegrees; c.turns = this.turns; c.spread = this.spread; c.jitter = this.jitter;
        c.count = this.count; c.chance = this.chance;
        c.velocity = this.velocity; c.minSpeed = this.minSpeed; c.maxSpeed = this.maxSpeed; c.speedFromRadius = this.speedFromRadius; c.motion = this.motion;
        c.anchor = this.anchor; c.verticalOrigin = this.verticalOrigin; c.yOffset = this.yOffset; c.orientation = this.orientation; c.spinPerTick = this.spinPerTick;
        c.delayTicks = this.delayTicks; c.lifetime = this.lifetime;
        c.particle = this.particle; c.spellEngineParticle = this.spellEngineParticle; c.color = this.color; c.colorEnd = this.colorEnd; c.particleScale = this.particleScale; c.tintable = this.tintable; c.coloredType = this.coloredType;
        return c;
    }

    /** Set a fixed base radius. */
    public FxLayer radius(float metres) {
        this.radius = metres;
        this.radiusFromParams = false;
        return this;
    }

    /** Take the radius from the params, multiplied by this factor. */
    public FxLayer radiusFromParams(float multiplier) {
        // The value is stored in radius as a multiplier. For example, radiusFromParams(0.5f)
        // stores 0.5 with the flag set.
        this.radius = multiplier;
        this.radiusFromParams = true;
        return this;
    }

    /** The starting radius factor for growing shapes. */
    public FxLayer growFrom(float startRadius) {
        this.growFrom = startRadius;
        return this;
    }

    /** Set the cone/cylinder vertical extent. */
    public FxLayer height(float h) {
        this.height = h;
        return this;
    }

    /** Set a fixed base length. */
    public FxLayer length(float metres) {
        this.length = metres;
        this.lengthFromParams = false;
        return this;
    }

    /** Take the length from the params, multiplied by this factor. */
    public FxLayer lengthFromParams(float multiplier) {
        this.length = multiplier;
        this.lengthFromParams = true;
        return this;
    }

    /** Set the arc sweep in degrees. */
    public FxLayer arc(float degrees) {
        this.arcDegrees = degrees;
        return this;
    }

    /** Set the cone half-angle in degrees. */
    public FxLayer cone(float degrees) {
        this.coneDegrees = degrees;
        return this;
    }

    /** Set the number of helix turns. */
    public FxLayer turns(float turns) {
        this.turns = turns;
        return this;
    }

    /** Spread particles off the main axis by this angle in radians. */
    public FxLayer spread(float amount) {
        this.spread = amount;
        return this;
    }

    /** Random positional jitter of spawns. */
    public FxLayer jitter(float scatter) {
        this.jitter = scatter;
        return this;
    }

    /** Number of particles to spawn. */
    public FxLayer count(float perTick) {
        // A float, so fractional counts are allowed.
        this.count = perTick;
        return this;
    }

    /** Probability (0-1) that a given spawn actually emits a particle. */
    public FxLayer chance(float chance) {
        this.chance = chance;
        return this;
    }

    /** Direction particles move. */
    public FxLayer velocity(FxVelocity velocity) {
        this.velocity = velocity;
        return this;
    }

    /** Constant speed (identical min and max speed). */
    public FxLayer speed(float metresPerSecond) {
        return speed(metresPerSecond, metresPerSecond);
    }

    /** Speed range between {@code min} and {@code max}. */
    public FxLayer speed(float min, float max) {
        this.minSpeed = min;
        this.maxSpeed = max;
        return this;
    }

    /** Scale the particle speed with the radius. */
    public FxLayer speedFromRadius() {
        this.speedFromRadius = true;
        return this;
    }

    /** Override the animation for this layer. */
    public FxLayer motion(FxMotion motion) {
        this.motion = motion;
        return this;
    }

    /** What the layer's center follows. */
    public FxLayer anchor(FxAnchor anchor) {
        this.anchor = anchor;
        return this;
    }

    /**
     * Height of this layer's origin as a fraction of the anchored entity's height: {@code 0} = feet,
     * {@code 0.5} = the middle (the default), {@code 1} = the top.
     */
    public FxLayer verticalOrigin(float fractionOfHeight) {
        this.verticalOrigin = fractionOfHeight;
        return this;
    }

    /** A fixed shift along the up axis (can be negative). */
    public FxLayer yOffset(float metres) {
        this.yOffset = metres;
        return this;
    }

    /** The layer's forward axis for oriented shapes. */
    public FxLayer orientation(FxOrientation orientation) {
        this.orientation = orientation;
        return this;
    }

    /** Rotate the layer at this many degrees per tick. */
    public FxLayer spin(float degreesPerTick) {
        this.spinPerTick = degreesPerTick;
        return this;
    }

    /** Delay this layer's particles by this many ticks. */
    public FxLayer delay(int ticks) {
        this.delayTicks = ticks;
        return this;
    }

    /** Override the particle lifetime for this layer. */
    public FxLayer lifetime(int ticks) {
        this.lifetime = ticks;
        return this;
    }

    /** Fixed particle type to emit, ignoring any per-call color. */
    public FxLayer particle(class_2394 particle) {
        this.particle = particle;
        // A fixed particle turns off per-call recolouring. Calling dust(), colored() or
        // recolorable() afterwards turns it back on.
        this.tintable = false;
        this.coloredType = null;
        return this;
    }

    /**
     * Keep the current particle by default, but rebuild it from {@code palette} whenever a per-call color
     * (non-negative) is given.
     */
    public FxLayer recolorable(ColoredParticleType palette) {
        // Keeps the current particle and colour as the default, but resets particleScale to 1.
        // That scale is used when the palette rebuilds the particle.
        this.coloredType = palette;
        this.tintable = true;
        this.particleScale = 1f;
        return this;
    }

    /** {@link #colored(ColoredParticleType, int, float)} at size {@code 1}. */
    public FxLayer colored(ColoredParticleType palette, int defaultHue) {
        return colored(palette, defaultHue, 1f);
    }

    /** A recolorable particle from {@code palette} at {@code scale}, with {@code defaultHue} as its default color. */
    public FxLayer colored(ColoredParticleType palette, int defaultHue, float scale) {
        this.coloredType = palette;
        this.color = defaultHue;
        // Clears any gradient left by an earlier dust(from, to, ...).
        this.colorEnd = -1;
        this.particleScale = scale;
        this.tintable = true;
        // The default particle is built once here from defaultHue; particleFor() rebuilds it only
        // for a non-negative override.
        this.particle = palette.of(defaultHue, scale);
        return this;
    }

    /** {@link #particle} plus the Spell Engine particle it should carry (registry id). */
    public FxLayer particle(class_2394 particle, @Nullable String spellEngineId) {
        // particle() runs first, and it clears the tint state before the Spell Engine id is set.
        this.particle(particle);
        return spellEngineParticle(spellEngineId);
    }

    /** Give the layer a Spell Engine particle by registry id; {@code null} for none (the default). */
    public FxLayer spellEngineParticle(@Nullable String id) {
        // Passing null clears any id set earlier.
        this.spellEngineParticle = id == null ? null : class_2960.method_12829(id);
        return this;
    }

    /** Tintable dust of the given RGB {@code color} and {@code scale}. */
    public FxLayer dust(int color, float scale) {
        // Clearing the palette makes particleFor() rebuild this layer as dust rather than from a
        // palette.
        this.coloredType = null;
        this.color = color;
        this.colorEnd = -1;
        this.particleScale = scale;
        this.tintable = true;
        this.particle = new class_2390(rgb(color), scale);
        return this;
    }

    /** Tintable dust fading from {@code colorFrom} to {@code colorTo}. */
    public FxLayer dust(int colorFrom, int colorTo, float scale) {
        this.coloredType = null;
        this.color = colorFrom;
        this.colorEnd = colorTo;
        this.particleScale = scale;
        this.tintable = true;
        this.particle = new class_5743(rgb(colorFrom), rgb(colorTo), scale);
        return this;
    }

    /**
     * The particle to emit for one spawn: for a tintable layer a non-negative {@code colorOverride} rebuilds
     * the particle (from the palette, or as dust / dust transition); anything else returns the layer's
     * fixed particle.
     */
    class_2394 particleFor(int colorOverride) {
        // Checks run in this order: a non-tintable layer or a negative override uses the fixed
        // particle, then a palette wins over dust.
        if (!tintable || colorOverride < 0) return particle;
        if (coloredType != null) return coloredType.of(colorOverride, particleScale);
        // For a gradient, only the start colour is replaced; the layer's own colorEnd is kept as
        // the end.
        return colorEnd < 0
                ? new class_2390(rgb(colorOverride), particleScale)
                : new class_5743(rgb(colorOverride), rgb(colorEnd), particleScale);
    }

    /** Converts an RGB int to a {@link Vector3f} with components in 0..1. */
    static Vector3f rgb(int argb) {
        // Alpha bits are ignored. For example, 0xFF8040 becomes (1.0, 0.502, 0.251).
        return new Vector3f(((argb >> 16) & 0xFF) / 255f, ((argb >> 8) & 0xFF) / 255f, (argb & 0xFF) / 255f);
    }

    // ---- accessors ----
    public FxShape shape() { return shape; }
    public float radius() { return radius; }
    public boolean radiusFromParams() { return radiusFromParams; }
    public float growFrom() { return growFrom; }
    public float height() { return height; }
    public float length() { return length; }
    public boolean lengthFromParams() { return lengthFromParams; }
    public float arcDegrees() { return arcDegrees; }
    public float coneDegrees() { return coneDegrees; }
    public float turns() { return turns; }
    public float spread() { return spread; }
    public float jitter() { return jitter; }
    public float count() { return count; }
    public float chance() { return chance; }
    public FxVelocity velocity() { return velocity; }
    public float minSpeed() { return minSpeed; }
    public float maxSpeed() { return maxSpeed; }
    public boolean scalesSpeedWithRadius() { return speedFromRadius; }
    public FxMotion motion() { return motion; }
    public FxAnchor anchor() { return anchor; }
    public float verticalOrigin() { return verticalOrigin; }
    public float yOffset() { return yOffset; }
    public FxOrientation orientation() { return orientation; }
    public float spinPerTick() { return spinPerTick; }
    public int delayTicks() { return delayTicks; }
    public int lifetime() { return lifetime; }
    /** The particle to emit for a spawn with the given color override (see {@link #particleFor}). */
    public class_2394 particle(int colorOverride) { return particleFor(colorOverride); }
    /** Optional Spell Engine particle id, or {@code null}. */
    @Nullable public class_2960 spellEngineParticle() { return spellEngineParticle; }
    /** The layer's default hue, or -1 if unset. */
    public int color() { return color; }
    /** The gradient end color, or -1 when the layer has no color range. */
    public int colorEnd() { return colorEnd; }
    /** The particle scale / size. */
    public float particleScale() { return particleScale; }
}
