/** Stand-in for Spell Engine's BeamRenderer: draws nothing, records each beam. */
package net.spell_engine.client.render;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.client.util.Color;

public final class BeamRenderer {
    private BeamRenderer() {}

    /** The layers of a beam: its texture and luminance (null = vanilla layers). */
    public record LayerSet(class_2960 texture, Spell.Target.Beam.Luminance luminance) {}

    public record Beam(LayerSet layers, Color.IntFormat inner, Color.IntFormat outer, float start, float length,
            float width, float flow, long time) {}

    /** Host: every renderBeam call, in order. */
    public static final List<Beam> RENDERED = new CopyOnWriteArrayList<>();

    public static LayerSet vanilla(class_2960 texture) { return new LayerSet(texture, null); }

    public static LayerSet layerSetFor(class_2960 texture, Spell.Target.Beam.Luminance luminance) { return new LayerSet(texture, luminance); }

    public static void renderBeam(class_4587 matrices, class_4597 consumers, long time, float delta, float flow, boolean doubleSided,
            Color.IntFormat inner, Color.IntFormat outer, LayerSet layers, float start, float length, float width) {
        RENDERED.add(new Beam(layers, inner, outer, start, length, width, flow, time));
    }
}
