/*
 * Registers an operator-only command tree with two subcommands: list reports every id that MrpgFx
 * knows, and play resolves one effect, builds FxParams for where and how to show it, and passes
 * both to MrpgFx.play for the source's world. The optional radius, scale, intensity and color
 * arguments nest in that order, so each can be given only after the ones before it. Each executes
 * branch fills in defaults for absent arguments: a NaN radius, 1 for scale and intensity, and a
 * null color.
 */
package com.miraren.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.miraren.fx.FxEffect;
import com.miraren.fx.FxParams;
import com.miraren.fx.FxShape;
import com.miraren.fx.MrpgFx;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2232;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

/**
 * Operator-only command for previewing MRPG effects in the world.
 */
public final class FxCommand {
    private static final int PERMISSION_LEVEL = 2;
    /**
     * Length, in blocks, of the ray cast along the look vector that picks the preview point for
     * non-follow effects.
     */
    private static final double REACH = 32;

    private FxCommand() {
    }

    /**
     * Registers {@code /mrpg_fx}.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("mrpg_fx")
            // Require a level 2 operator permission for all subcommands.
            .requires(source -> source.method_9259(PERMISSION_LEVEL))
            .then(class_2170.method_9247("list")
                .executes(FxCommand::list))
            .then(class_2170.method_9247("play")
                .then(class_2170.method_9244("effect", class_2232.method_9441())
                    .suggests((context, builder) -> class_2172.method_9270(MrpgFx.ids(), builder))
                    .executes(context -> play(context, Float.NaN, 1f, 1f, null))
                    .then(class_2170.method_9244("radius", FloatArgumentType.floatArg(0.05f, 64f))
                        .executes(context -> play(context, FloatArgumentType.getFloat(context, "radius"), 1f, 1f, null))
                        .then(class_2170.method_9244("scale", FloatArgumentType.floatArg(0.05f, 10f))
                            .executes(context -> play(context, FloatArgumentType.getFloat(context, "radius"),
                                FloatArgumentType.getFloat(context, "scale"), 1f, null))
                            .then(class_2170.method_9244("intensity", FloatArgumentType.floatArg(0f, 10f))
                                .executes(context -> play(context,
                                    FloatArgumentType.getFloat(context, "radius"),
                                    FloatArgumentType.getFloat(context, "scale"),
                                    FloatArgumentType.getFloat(context, "intensity"), null))
                                .then(class_2170.method_9244("color", StringArgumentType.greedyString())
                                    .executes(context -> play(context,
                                        FloatArgumentType.getFloat(context, "radius"),
                                        FloatArgumentType.getFloat(context, "scale"),
                                        FloatArgumentType.getFloat(context, "intensity"),
                                        StringArgumentType.getString(context, "color"))))))))));
    }

    /**
     * The reply and the command result both use the id count, so an empty registry yields a result
     * of 0.
     */
    private static int list(CommandContext<class_2168> context) {
        Collection<class_2960> ids = MrpgFx.ids();

        // Format the registered effect identifiers.
        context.getSource().method_9226(() -> class_2561.method_43470(
            ids.size() + " MRPG FX effects: "
                + String.join(", ", ids.stream().map(class_2960::toString).toList())), false);
        return ids.size();
    }

    /**
     * A NaN radius means keep the placement's own radius; the argument bounds of 0.05 to 64 keep
     * NaN from coming from typed input.
     */
    private static int play(CommandContext<class_2168> context, float radius,
                            float scale, float intensity, String color) {
        class_2168 source = context.getSource();

        // Resolve the ``effect`` argument.
        class_2960 id = class_2232.method_9443(context, "effect");
        // An unregistered id sends an error and returns 0 without playing anything.
        FxEffect effect = MrpgFx.get(id);
        if (effect == null) {
            source.method_9213(class_2561.method_43470("Unknown MRPG FX effect " + id));
            return 0;
        }

        class_1297 entity = source.method_9228();
        class_243 origin = source.method_9222();
        FxParams params;

        // Build the effect placement parameters.
        if (entity == null || effect.follow()) {
            // Follow effects attach to the entity; without an entity, play at the command origin.
            params = entity == null ? FxParams.at(origin) : FxParams.on(entity).direction(entity.method_5720());
        } else {
            // Preview non-follow effects at the world point currently targeted by the executing entity.
            class_243 eye = entity.method_33571();
            class_243 look = entity.method_5720();
            class_3965 hit = source.method_9225().method_17742(new class_3959(
                eye, eye.method_1019(look.method_1021(REACH)),
                class_3959.class_3960.field_17559, class_3959.class_242.field_1348, entity));
            // Place the point slightly before the impact point.
            class_243 point = hit.method_17784().method_1020(look.method_1021(0.2));
            // Beam effects start 0.6 ahead of the eyes and 0.25 below them, then target the point.
            // For example, eyes at (0,65,0) looking along +x give a start of (0.6,64.75,0).
            boolean beam = effect.layers().stream().anyMatch(layer -> layer.shape() == FxShape.BEAM);
            params = beam
                ? FxParams.at(eye.method_1019(look.method_1021(0.6)).method_1031(0, -0.25, 0)).target(point).direction(look)
                : FxParams.at(point).direction(look);
        }

        // Apply optional command overrides after constructing the default placement.
        if (!Float.isNaN(radius)) params.radius(radius);
        // Scale and intensity are always written, so their default of 1 overrides whatever the
        // placement had.
        params.scale(scale).intensity(intensity);
        if (color != null) {
            try {
                // A single leading '#' is stripped before the text is parsed as base 16. Because
                // the argument is a greedy string, a value with spaces fails the parse and gets
                // the error reply.
                params.color(Integer.parseInt(color.startsWith("#") ? color.substring(1) : color, 16));
            } catch (NumberFormatException error) {
                source.method_9213(class_2561.method_43470("Color must be hex, for example #B040F0"));
                return 0;
            }
        }

        MrpgFx.play(source.method_9225(), effect, params);
        source.method_9226(() -> class_2561.method_43470("Played " + id), false);
        // A result of 1 signals that exactly one effect was played.
        return 1;
    }
}
