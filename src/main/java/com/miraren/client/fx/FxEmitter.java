package com.miraren.client.fx;

import com.miraren.compat.MrpgCompat;
import com.miraren.fx.FxEffect;
import com.miraren.fx.FxLayer;
import com.miraren.fx.FxOrientation;
import com.miraren.fx.FxParams;
import com.miraren.fx.FxShape;
import com.miraren.fx.FxSound;
import com.miraren.fx.FxVariant;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Turns a {@link FxLayer} into world‑space particle placements.
 *
 * <p>The emitter builds a local frame from {@link FxLayer#orientation} and, for most shapes,
 * lays points out in that frame (spun by {@link FxLayer#spinPerTick}) before transforming them
 * to the world and offsetting them to the anchor point.
 */
final class FxEmitter {

    private static final class_243 WORLD_UP = new class_243(0, 1, 0);

    private FxEmitter() {
    }

    /** An orthonormal frame, with {@link #forward} doubling as the layer's aim axis. */
    record Frame(class_243 right, class_243 up, class_243 forward) {
        /** Maps frame-local coordinates to world space. */
        class_243 toWorld(double x, double y, double z) {
            return right.method_1021(x).method_1019(up.method_1021(y)).method_1019(forward.method_1021(z));
        }

        class_243 toWorld(class_243 local) {
            return toWorld(local.field_1352, local.field_1351, local.field_1350);
        }
    }

    /**
     * Emits one layer for a single tick of the effect.
     *
     * @param age      ticks since the effect started (for spin)
     * @param progress 0..1 through the effect (only meaningful for timed effects)
     * @param random   effect-level rng, so successive ticks do not replay the same picks
     * @return how many particles were emitted
     */
    static int emit(class_638 world, FxEffect effect, FxLayer layer, FxParams params,
                    int age, float progress, class_5819 random, int budget, double density) {
        // With no budget left nothing is drawn from random, not even the chance roll.
        if (budget <= 0) return 0;
        // The chance roll only consumes a random draw when chance is below 1.
        if (layer.chance() < 1f && random.method_43057() >= layer.chance()) return 0;

        // The fraction is kept as a chance of one more particle: count 3, intensity 1.5, density
        // 0.5 gives 2.25, so 2 particles, or 3 when the draw falls below 0.25.
        double wanted = layer.count() * params.intensity() * density;
        int count = (int) Math.floor(wanted);
        if (random.method_43058() < wanted - count) count++;
        // Capped by what the caller has left; the caller subtracts the returned count.
        count = Math.min(count, budget);
        if (count <= 0) return 0;

        class_1297 entity = params.entityId() >= 0 ? world.method_8469(params.entityId()) : null;
        // NaN in the params means "use the effect's default"; the same holds for length.
        float effectRadius = Float.isNaN(params.radius()) ? effect.defaultRadius() : params.radius();
        // How much bigger or smaller than the authored effect this incarnation is. Used to keep
        // a layer's own speed in proportion to its size (see scalesSpeedWithRadius below).
        float radiusRatio = effect.defaultRadius() > 0 ? effectRadius / effect.defaultRadius() : 1f;
        // Progress 0 starts at growFrom and progress 1 reaches full size; one-off effects pass 1.
        float growth = class_3532.method_16439(progress, layer.growFrom(), 1f);
        // With radiusFromParams the layer radius is a multiplier: 0.5 of effect radius 4 at scale
        // 1 and growth 1 gives 2.
        double radius = (layer.radiusFromParams() ? layer.radius() * effectRadius : layer.radius())
                * params.scale() * growth;
        float effectLength = Float.isNaN(params.length()) ? effect.defaultLength() : params.length();
        double length = (layer.lengthFromParams() ? layer.length() * effectLength : layer.length()) * params.scale();
        double height = layer.height() * params.scale();
        // params.scale always scales speed; radiusRatio only when the layer asks for it, e.g.
        // default radius 2 played at 3 gives 1.5.
        double speedScale = (layer.scalesSpeedWithRadius() ? radiusRatio : 1.0) * params.scale();

        class_243 anchor = anchor(world, layer, params, entity, effect.follow());
        Frame frame = frame(layer.orientation(), params, entity);

        // Degrees per tick times age; one-off effects pass age 0, so they are never spun.
        double spin = Math.toRadians(layer.spinPerTick() * age);
        // Drawn once per emit so every point of a ring, helix or spiral keeps its spacing.
        double phase = random.method_43058() * class_3532.field_29846; // per-emit start angle for rings/spirals

        class_2394 particle = layer.particle(params.color());
        // SPELL_ENGINE, or AUTO with Spell Engine loaded, uses the layer's Spell Engine particle when it is registered.
        boolean spellEngine = params.variant() == FxVariant.SPELL_ENGINE || params.variant() == FxVariant.AUTO && MrpgCompat.SPELL_ENGINE;
        if (spellEngine && layer.spellEngineParticle() != null
                && class_7923.field_41180.method_10223(layer.spellEngineParticle()) instanceof class_2394 registered) {
            particle = registered;
        }

        // A beam ignores the orientation frame: it goes from the anchor to a real point.
        class_243 lineEnd = null;
        if (layer.shape() == FxShape.BEAM) {
            // An explicit target wins; otherwise the beam runs length along the direction, or the
            // frame's forward axis.
            lineEnd = params.target() != null ? params.target()
                    : anchor.method_1019((params.direction() != null ? params.direction() : frame.forward()).method_1021(length));
        }

        for (int i = 0; i < count; i++) {
            // Evenly spaced ends included: 5 particles give 0, 0.25, 0.5, 0.75, 1; a single
            // particle gets a random t.
            double t = count > 1 ? (double) i / (count - 1) : random.method_43058(); // 0..1 along the layer
            // Divides by count, not count-1, so the last point does not land on the first: 4
            // particles give 0, 0.25, 0.5, 0.75.
            double ring = (double) i / count;                                          // even angular spacing

            // Position in the local frame. `axisDirection` is the cone axis, where known.
            class_243 local;
            class_243 axisDirection = null;
            switch (layer.shape()) {
                // The cube root keeps points evenly spread through the volume rather than bunched
                // at the centre; the square roots in DISC and COLUMN do the same over an area.
                case SPHERE -> local = randomUnit(random).method_1021(radius * Math.cbrt(random.method_43058()));
                case SHELL -> local = randomUnit(random).method_1021(radius);
                case RING -> local = polar(phase + ring * class_3532.field_29846, radius, 0);
                case DISC -> local = polar(random.method_43058() * class_3532.field_29846,
                        radius * Math.sqrt(random.method_43058()), 0);
                case ARC -> {
                    double half = Math.toRadians(layer.arcDegrees()) / 2;
                    // Sweeps from -half to +half around local +z: 90 degrees covers -45..45.
                    double angle = -half + t * half * 2;
                    local = new class_243(Math.sin(angle) * radius, 0, Math.cos(angle) * radius);
                }
                case CYLINDER -> local = polar(random.method_43058() * class_3532.field_29846, radius,
                        random.method_43058() * height);
                case COLUMN -> local = polar(random.method_43058() * class_3532.field_29846,
                        radius * Math.sqrt(random.method_43058()), random.method_43058() * height);
                case BOX -> local = new class_243(
                        (random.method_43058() * 2 - 1) * radius,
                        random.method_43058() * height,
                        (random.method_43058() * 2 - 1) * radius);
                case CONE -> {
                    double half = Math.toRadians(layer.coneDegrees()) / 2;
                    // Sampling uniformly in cos(theta) keeps the directions evenly distributed.
                    double cosTheta = 1 - random.method_43058() * (1 - Math.cos(half));
                    double sinTheta = Math.sqrt(Math.max(0, 1 - cosTheta * cosTheta));
                    double phi = random.method_43058() * class_3532.field_29846;
                    axisDirection = new class_243(Math.cos(phi) * sinTheta, Math.sin(phi) * sinTheta, cosTheta);
                    // Placed along the sampled direction at a random distance up to length.
                    local = axisDirection.method_1021(random.method_43058() * length);
                }
                case LINE -> local = new class_243(0, 0, t * length);
                case HELIX -> {
                    double angle = class_3532.field_29846 * layer.turns() * t + phase
                            + random.method_43058() * layer.spread();
                    local = polar(angle, radius, t * height);
                }
                case SPIRAL -> local = polar(class_3532.field_29846 * layer.turns() * t + phase, radius * t, 0);
                // Any other shape emits from the anchor itself.
                default -> local = class_243.field_1353;
            }

            if (spin != 0) {
                local = rotateY(local, spin);
                // The cone axis turns with the points so ALONG_AXIS velocity stays aligned with
                // them.
                if (axisDirection != null) axisDirection = rotateY(axisDirection, spin);
            }

            // Jitter is added after spin, so it is not rotated.
            if (layer.jitter() > 0) {
                double j = layer.jitter();
                local = local.method_1031((random.method_43058() * 2 - 1) * j,
                        (random.method_43058() * 2 - 1) * j,
                        (random.method_43058() * 2 - 1) * j);
            }

            class_243 position;
            class_243 velocityDirection;
            if (lineEnd != null) {
                // Beam points are spread along the segment by t, then offset by their jitter.
                position = anchor.method_35590(lineEnd, t).method_1019(local);
                velocityDirection = velocityForLine(layer, lineEnd.method_1020(anchor), random);
            } else {
                position = anchor.method_1019(frame.toWorld(local.field_1352, local.field_1351, local.field_1350));
                velocityDirection = frame.toWorld(localVelocity(layer, local, axisDirection, random));
            }

            // Picks a speed between minSpeed and maxSpeed, then applies speedScale.
            double speed = class_3532.method_16436(random.method_43058(), layer.minSpeed(), layer.maxSpeed()) * speedScale;
            class_243 velocity = applyMotion(layer, velocityDirection.method_1021(speed), random);

            // A layer with its own lifetime goes through the particle manager so its max age can be set.
            if (layer.lifetime() > 0) {
                class_703 handled = class_310.method_1551().field_1713.method_3056(particle,
                        position.field_1352, position.field_1351, position.field_1350,
                        velocity.field_1352, velocity.field_1351, velocity.field_1350);
                // When the particle manager returns nothing, nothing was spawned and there is no
                // lifetime to set.
                if (handled != null) {
                    handled.method_3077(layer.lifetime());
                }
            } else {
                world.method_8406(particle, position.field_1352, position.field_1351, position.field_1350,
                        velocity.field_1352, velocity.field_1351, velocity.field_1350);
            }
        }
        return count;
    }

    /** Plays a sound with a little random pitch variance. */
    static void playSound(class_638 world, FxSound sound, class_243 pos, class_5819 random) {
        // Spread evenly around the base pitch: pitch 1 with variance 0.1 gives 0.9..1.1.
        float pitch = sound.pitch() + (random.method_43057() * 2 - 1) * sound.pitchVariance();
        world.method_8486(pos.field_1352, pos.field_1351, pos.field_1350, sound.sound(), class_3419.field_15248,
                sound.volume(), pitch, false);
    }

    static class_243 soundPosition(class_638 world, FxParams params) {
        class_1297 entity = params.entityId() >= 0 ? world.method_8469(params.entityId()) : null;
        // Uses the entity's mid-height whenever it can be found, whether or not the effect follows
        // it.
        return entity != null
                ? entity.method_19538().method_1031(0, entity.method_17682() * 0.5, 0)
                : params.origin();
    }

    private static class_243 anchor(class_638 world, FxLayer layer, FxParams params, @Nullable class_1297 entity, boolean follow) {
        // The base tracks the entity only for following effects; ENTITY and EYES anchors use the
        // entity regardless.
        class_243 base = follow && entity != null ? entity.method_19538() : params.origin();
        class_243 anchor = switch (layer.anchor()) {
            case POSITION -> base;
            case ENTITY -> entity != null
                    ? entity.method_19538().method_1031(0, entity.method_17682() * layer.verticalOrigin(), 0)
                    : base;
            case EYES -> entity != null ? entity.method_33571() : base;
            case TARGET -> params.target() != null ? params.target() : base;
            case GROUND -> ground(world, base);
        };
        return layer.yOffset() == 0 ? anchor : anchor.method_1031(0, layer.yOffset(), 0);
    }

    /** First solid block top at or below the point, or just above the point if none is within a few blocks. */
    private static class_243 ground(class_638 world, class_243 from) {
        // Starts one block above the point so a point sunk into a block's top still lands on that
        // block; scans down to four blocks below floor(y), e.g. y 64.3 checks 65 down to 60.
        class_2338.class_2339 cursor = class_2338.method_49637(from.field_1352, from.field_1351 + 1, from.field_1350).method_25503();
        int bottom = class_3532.method_15357(from.field_1351) - 4;
        while (cursor.method_10264() >= bottom) {
            class_265 shape = world.method_8320(cursor).method_26220(world, cursor);
            // Accepts a non-empty shape whose top is no higher than one block above the point.
            if (!shape.method_1110() && cursor.method_10264() + shape.method_1105(class_2350.class_2351.field_11052) <= from.field_1351 + 1) {
                return new class_243(from.field_1352, cursor.method_10264() + shape.method_1105(class_2350.class_2351.field_11052) + 0.05, from.field_1350);
            }
            cursor.method_10098(class_2350.field_11033);
        }
        return from.method_1031(0, 0.05, 0);
    }

    /** The local frame for an orientation; {@code forward} is the layer's aim axis. */
    private static Frame frame(FxOrientation orientation, FxParams params, @Nullable class_1297 entity) {
        // Falls back from the params' direction to the entity's look, then to +z.
        class_243 direction = params.direction() != null ? params.direction()
                : entity != null ? entity.method_5720() : new class_243(0, 0, 1);

        return switch (orientation) {
            case WORLD -> {
                // WORLD keeps only the horizontal heading; a straight up or down direction falls
                // back to +z.
                class_243 forward = new class_243(direction.field_1352, 0, direction.field_1350);
                forward = forward.method_1027() < 1.0E-6 ? new class_243(0, 0, 1) : forward.method_1029();
                yield new Frame(forward.method_1036(WORLD_UP).method_1029(), WORLD_UP, forward);
            }
            case LOOK -> {
                class_243 forward = direction.method_1029();
                // Near-vertical aims use +x as the reference so the cross product does not
                // collapse to zero.
                class_243 reference = Math.abs(forward.field_1351) > 0.99 ? new class_243(1, 0, 0) : WORLD_UP;
                class_243 right = forward.method_1036(reference).method_1029();
                yield new Frame(right, right.method_1036(forward).method_1029(), forward);
            }
            // The direction becomes the frame's up axis.
            case AXIS -> {
                class_243 up = direction.method_1029();
                // Same reference swap as LOOK when the up axis is near vertical.
                class_243 reference = Math.abs(up.field_1351) > 0.99 ? new class_243(1, 0, 0) : WORLD_UP;
                class_243 forward = reference.method_1036(up).method_1029();
                yield new Frame(forward.method_1036(up).method_1029(), up, forward);
            }
        };
    }

    /** Velocity direction in the layer's local frame, before the orientation is applied. */
    private static class_243 localVelocity(FxLayer layer, class_243 local, @Nullable class_243 axisDirection, class_5819 random) {
        return switch (layer.velocity()) {
            case NONE -> class_243.field_1353;
            case OUTWARD -> radial(local, random);
            case INWARD -> radial(local, random).method_22882();
            case UP -> new class_243(0, 1, 0);
            case DOWN -> new class_243(0, -1, 0);
            case ALONG_AXIS -> axisDirection != null ? axisDirection : new class_243(0, 0, 1);
            case TANGENT -> {
                // Perpendicular to the horizontal offset; at the centre there is no tangent, so a
                // random direction is used.
                class_243 flat = new class_243(-local.field_1350, 0, local.field_1352);
                yield flat.method_1027() < 1.0E-6 ? randomUnit(random) : flat.method_1029();
            }
            case RANDOM -> randomUnit(random);
        };
    }

    /** Velocity for a beam follows the beam, not a local offset from its (zero) origin. */
    private static class_243 velocityForLine(FxLayer layer, class_243 line, class_5819 random) {
        return switch (layer.velocity()) {
            case NONE -> class_243.field_1353;
            case UP -> WORLD_UP;
            case DOWN -> WORLD_UP.method_22882();
            case ALONG_AXIS -> line.method_1029();
            // OUTWARD, INWARD, TANGENT and RANDOM have no local offset to work from on a beam, so
            // they all go random.
            default -> randomUnit(random);
        };
    }

    private static class_243 applyMotion(FxLayer layer, class_243 velocity, class_5819 random) {
        return switch (layer.motion()) {
            case DEFAULT -> velocity;
            case STATIC -> class_243.field_1353;
            // Applied after speed, so these offsets do not scale with radius or params.scale.
            case FLOAT -> velocity.method_1031(0, 0.01 + random.method_43058() * 0.02, 0);
            case ASCEND -> velocity.method_1031(0, 0.06, 0);
            case DRIFT -> velocity.method_1031((random.method_43058() - 0.5) * 0.05, 0, (random.method_43058() - 0.5) * 0.05);
            case BURST -> velocity.method_1021(2.5);
        };
    }

    private static class_243 radial(class_243 local, class_5819 random) {
        return local.method_1027() < 1.0E-6 ? randomUnit(random) : local.method_1029();
    }

    private static class_243 polar(double angle, double radius, double y) {
        return new class_243(Math.cos(angle) * radius, y, Math.sin(angle) * radius);
    }

    private static class_243 rotateY(class_243 vec, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new class_243(vec.field_1352 * cos - vec.field_1350 * sin, vec.field_1351, vec.field_1352 * sin + vec.field_1350 * cos);
    }

    private static class_243 randomUnit(class_5819 random) {
        double z = random.method_43058() * 2 - 1;
        double angle = random.method_43058() * class_3532.field_29846;
        // A uniform height with a uniform angle spreads directions evenly over the sphere.
        double r = Math.sqrt(1 - z * z);
        return new class_243(r * Math.cos(angle), z, r * Math.sin(angle));
    }
}
