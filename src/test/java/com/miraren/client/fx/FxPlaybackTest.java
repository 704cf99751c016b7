/*
 * Exercises FX playback: server play and stop reaching the client, local playback, config density,
 * the FxParams wire format, layer shapes, variants, the particle budget, delays, children, sounds,
 * and timed and following effects. Each test starts from a freshly booted host with empty client
 * FX state, client log and connection log. The play helpers turn logged spawns into positions, so
 * the shape checks compare coordinates directly.
 */
package com.miraren.client.fx;

import static com.miraren.fx.FxShape.*;
import static org.junit.jupiter.api.Assertions.*;

import com.miraren.MRPGCMod;
import com.miraren.fx.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.stub.*;
import org.junit.jupiter.api.*;

/** Jobs 4-5: FX API from server to client (play, stop, playLocal, tweak), fx_density, FxParams wire, FxEmitter rules. */
class FxPlaybackTest {
    static final class_243 O = new class_243(40.5, 66.5, 0.5);
    static final class_3414 S = class_3417.field_15102;

    @BeforeEach
    void reset() {
        Host.boot();
        FxClient.clear();
        ClientLog.clear();
        Connection.clear();
    }

    static FxParams at() {
        return FxParams.at(O);
    }

    /**
     * The maxParticles(5) cap set here applies to every test using this helper, which is why two
     * layers of four yield five spawns below.
     */
    static List<class_243> play(FxParams p, FxLayer... layers) {
        var b = FxEffect.builder().maxParticles(5);
        for (FxLayer l : layers) b.layer(l);
        return play(b.build(), p);
    }

    static List<class_243> play(FxEffect e, FxParams p) {
        ClientLog.clear();
        MrpgFx.playLocal(e, p);
        return ClientLog.spawns().stream().map(s -> new class_243(s.particle().x(), s.particle().y(), s.particle().z())).toList();
    }

    @Test
    void playReachesClientAndStopEndsIt() throws Exception {
        class_2960 id = MRPGCMod.id("ta/timed");
        FxEffect e = MrpgFx.register(id, FxEffect.builder().duration(40).layer(FxLayer.of(RING).count(4).particle(class_2398.field_11207)).build());
        // Registering an id a second time returns the effect already stored and leaves it in
        // place.
        assertSame(e, MrpgFx.register(id, FxEffect.builder().build()));
        var w = Host.server();
        FxHandle h = MrpgFx.play(w, e, at());
        // Both this preset and the unregistered timed effect come back as FxHandle.NONE; the
        // sent-packet check below counts two fx_play packets for the host player across the three
        // play calls.
        assertSame(FxHandle.NONE, MrpgFx.play(w, MrpgFx.get(MRPGCMod.id("preset/impact")), at()));
        assertSame(FxHandle.NONE, MrpgFx.play(w, FxEffect.builder().duration(9).build(), at()));
        Host.tick(2);
        // The id is dropped from the private REGISTRY map by reflection, so the stop and the quiet
        // ticks after it are checked with the effect no longer registered.
        var reg = MrpgFx.class.getDeclaredField("REGISTRY");
        reg.setAccessible(true);
        ((Map<?, ?>) reg.get(null)).remove(id);
        assertEquals(12, ClientLog.count("minecraft:end_rod"));
        h.stop();
        assertEquals(List.of("fx_play", "fx_play", "fx_stop"), Connection.sent().stream()
                .filter(p -> p.player() == Host.player()).map(p -> p.id().method_12832()).toList());
        ClientLog.clear();
        Host.tick(3);
        assertEquals(0, ClientLog.total());
        // The tweak with a colour spawns miraren:colored_crit, while the one without a colour
        // keeps minecraft:crit. silent() drops the sound that tweak had added, so one sound plays
        // in total.
        MrpgFx.playLocal(FxPresets.IMPACT.tweak(t -> t.count(2).color(0xFF00).sound(S, 1, 1)), at());
        MrpgFx.playLocal(FxPresets.IMPACT.tweak(t -> t.sound(S, 1, 1).silent()), at());
        assertEquals(List.of(20, 10, 1), List.of(ClientLog.count("miraren:colored_crit"), ClientLog.count("minecraft:crit"), ClientLog.sounds().size()));
    }

    @Test
    void densityFromConfig() throws Exception {
        Path file = FxClient.config.path();
        String saved = Files.readString(file);
        try {
            // fx_density is clamped to 0.1..3 and multiplies the layer count of 10. For example,
            // 2.5 gives 25 spawns, 0.01 becomes 0.1 and gives 1, and 9 becomes 3 and gives 30. The
            // file is restored in finally so later tests see the original config.
            for (double d : new double[] {2.5, .01, 9}) {
                Files.writeString(file, "{\"fx_density\": " + d + "}");
                FxClient.config.refresh();
                assertEquals(Math.round(10 * Math.min(3, Math.max(.1, d))), play(FxEffect.builder().layer(FxLayer.of(POINT).count(10)).build(), at()).size() * 1L);
            }
        } finally {
            Files.writeString(file, saved);
            FxClient.config.refresh();
        }
    }

    @Test
    void paramsWireRoundTrip() {
        class_2540 buf = new class_2540();
        at().direction(new class_243(0, 0, 3)).target(O).radius(2).length(3).scale(.5f).intensity(4)
                .color(0xFF123456).duration(30).startAge(5).seed(42).variant(FxVariant.SPELL_ENGINE).write(buf);
        at().write(buf);
        FxParams r = FxParams.read(buf), d = FxParams.read(buf);
        // The direction (0, 0, 3) reads back as the unit vector (0, 0, 1), and colour 0xFF123456
        // reads back as 0x123456, with the top byte dropped.
        assertEquals(List.of(O, new class_243(0, 0, 1), O, 2f, 3f, .5f, 4f, 0x123456, 30, 5, 42L, FxVariant.SPELL_ENGINE),
                List.of(r.origin(), r.direction(), r.target(), r.radius(), r.length(), r.scale(), r.intensity(),
                        r.color(), r.duration(), r.startAge(), r.seed(), r.variant()));
        // Unset fields read back as null vectors, -1 for the entity id, colour and duration, NaN
        // for length and AUTO for the variant.
        assertEquals(Arrays.asList(null, null, -1, Float.NaN, -1, -1, FxVariant.AUTO),
                Arrays.asList(d.direction(), d.target(), d.entityId(), d.length(), d.color(), d.duration(), d.variant()));
    }

    @Test
    void shapes() {
        // Ring radius is the params radius 4 times radiusFromParams 0.5, so each point lies 2 from
        // O. The shell below is 1.5 times scale 2, giving 3.
        var ring = play(at().radius(4), FxLayer.of(RING).radiusFromParams(.5f).count(5));
        assertEquals(5, ring.size());
        ring.forEach(v -> assertEquals(2, v.method_1022(O) + Math.abs(v.field_1351 - O.field_1351), 1e-6));
        play(at().scale(2), FxLayer.of(SHELL).radius(1.5f).count(5)).forEach(v -> assertEquals(3, v.method_1022(O), 1e-6));
        // The y part of the direction is ignored here: length 4 with count 3 puts points at 0, 2
        // and 4 blocks along +x.
        assertEquals(List.of(O, O.method_1031(2, 0, 0), O.method_1031(4, 0, 0)),
                play(at().direction(new class_243(1, 1, 0)), FxLayer.of(LINE).length(4).count(3)));
        // A beam with count 3 puts points at the origin, the middle and the far end of the span to
        // the target.
        assertEquals(List.of(O, O.method_1031(1, 1, 1), O.method_1031(2, 2, 2)), play(at().target(O.method_1031(2, 2, 2)), FxLayer.of(BEAM).count(3)));
        // GROUND moves the point from the origin's y of 66.5 down to 64.05.
        assertEquals(64.05, play(at(), FxLayer.of(POINT).anchor(FxAnchor.GROUND)).get(0).field_1351, 1e-9);
    }

    @Test
    void variantPicksTheSpellEngineParticleAndBeamsKeepTheirWidth() {
        List<String> seen = new ArrayList<>();
        for (FxVariant v : FxVariant.values()) {
            play(at().variant(v), FxLayer.of(POINT).particle(class_2398.field_11207, "miraren:star"),
                    FxLayer.of(POINT).particle(class_2398.field_11207, "miraren:none"));
            seen.add(ClientLog.spawns().stream().map(ClientLog.Spawn::type).toList().toString());
        }
        // Across the variants, one keeps end_rod for both layers and two take the miraren:star
        // alternative. The miraren:none alternative never replaces end_rod.
        assertEquals(List.of("[miraren:star, minecraft:end_rod]", "[minecraft:end_rod, minecraft:end_rod]", "[miraren:star, minecraft:end_rod]"), seen);
        for (float w : new float[] {0, 1}) {
            var beam = play(FxPresets.BEAM.tweak(t -> t.width(w)), at().target(O.method_1031(4, 0, 0)).variant(FxVariant.VANILLA));
            // With width 0 every beam point stays on the line along +x; with width 1 some points
            // move off it in y or z.
            assertEquals(w > 0, beam.stream().anyMatch(p -> Math.abs(p.field_1351 - O.field_1351) + Math.abs(p.field_1350 - O.field_1350) > 0.01));
        }
    }

    @Test
    void countsBudgetDelaysChildren() {
        FxLayer four = FxLayer.of(POINT).count(4);
        // Two layers of four are cut to the cap of 5, intensity 2.5 scales a count of 2 up to 5,
        // and chance 0 spawns nothing.
        assertEquals(5, play(at(), four, four).size());
        assertEquals(5, play(at().intensity(2.5f), FxLayer.of(POINT).count(2)).size());
        assertEquals(0, play(at(), four.copy().chance(0)).size());
        // The delayed copy spawns a tick later, and the total of 8 shows the cap of 5 did not hold
        // back those four.
        assertEquals(4, play(at(), four, four.copy().delay(1)).size());
        Host.tick(1);
        assertEquals(8, ClientLog.total());
        play(FxEffect.builder().layer(FxLayer.of(POINT).delay(2)).child(FxEffect.builder().layer(FxLayer.of(POINT).count(2).lifetime(5)).build(), 1).sound(FxSound.of(S, 1, 1).delay(3)).build(), at());
        // Sounds are weighted by 10 so one number tracks both. The total is 0 at the start, 2
        // after the child's two points at delay 1, 3 after the layer's point at delay 2, and 13
        // once the sound at delay 3 plays.
        for (int n : new int[] {0, 2, 3, 13}) {
            assertEquals(n, ClientLog.total() + 10 * ClientLog.sounds().size());
            Host.tick(1);
        }
        assertEquals(5, ClientLog.spawns().get(0).particle().maxAge());
    }

    @Test
    void timedEffects() {
        play(FxEffect.builder().duration(10).interval(3).layer(FxLayer.of(POINT)).sound(FxSound.of(S, 1, 1).repeat(4)).build(), at());
        Host.tick(12);
        // Particles count once and sounds ten times, so this single total checks both the interval
        // spawns and the repeated sound over 12 ticks.
        assertEquals(34, ClientLog.total() + 10 * ClientLog.sounds().size());
        var z = Host.spawn(new class_1642(Host.server()), 44.5, 64, 0.5);
        // follow() ties the effect to the mob, so after the move the next spawn is at x 49.5
        // instead of 44.5.
        play(FxEffect.builder().duration(100).follow().layer(FxLayer.of(POINT)).build(), FxParams.on(z));
        z.method_5814(49.5, 64, 0.5);
        Host.tick(1);
        assertEquals(List.of(44.5, 49.5), ClientLog.spawns().stream().map(s -> s.particle().x()).toList());
        // Once the mob is removed, the following effect stops spawning even though its 100-tick
        // duration has not run out.
        z.method_31472();
        Host.tick(1);
        ClientLog.clear();
        Host.tick(2);
        assertEquals(0, ClientLog.total());
    }
}
