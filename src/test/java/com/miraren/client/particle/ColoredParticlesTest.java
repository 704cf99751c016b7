/*
 * Checks the mod's client particles: colored types spawned from commands and directly, their tint
 * and size, the explosion emitter and the particle codecs. It also covers the bubble, star, music
 * note and soaked mist particles. Each test boots the host and clears the client FX state, the
 * client's field_1713 and the client log. spawn adds each effect at (0, 70, 0) with no velocity
 * and returns what the log recorded.
 */
package com.miraren.client.particle;

import static com.miraren.client.particle.ColoredParticles.*;
import static com.mojang.serialization.JsonOps.INSTANCE;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.miraren.MRPGCMod;
import com.miraren.client.fx.FxClient;
import com.miraren.compat.spell_engine.client.particle.*;
import com.miraren.compat.spell_engine.particle.*;
import java.util.List;
import net.minecraft.*;
import net.minecraft.stub.*;
import net.spell_engine.fx.ParticleGroupType;
import org.junit.jupiter.api.*;

/** Jobs 6-7: colored particle types, factories, emitter and codecs; the bubble, music note, star and soaked mist particles. */
class ColoredParticlesTest {
    @BeforeEach
    void reset() {
        Host.boot();
        FxClient.clear();
        Host.client().field_1713.clear();
        ClientLog.clear();
    }

    static List<ClientLog.Spawn> spawn(class_2394... effects) {
        for (class_2394 e : effects) Host.client().field_1687.method_8406(e, 0, 70, 0, 0, 0, 0);
        return ClientLog.spawns();
    }

    @Test
    void coloredFlashFromCommand() {
        assertEquals(List.of(), Host.runCommand("mrpg_fx play miraren:demo/colored_flash 1 1 1 #00FF00").errors());
        Host.tick(1);
        var flashes = ClientLog.spawns("miraren:colored_flash");
        assertEquals(2, flashes.size());
        // With #00FF00, red and blue stay zero and green stays at 216 or more, so the tint may
        // darken the colour but keeps its hue.
        flashes.forEach(s -> assertTrue((s.rgb() & 0xFF00FF) == 0 && s.rgb() >> 8 >= 216, "" + s.rgb()));
        // all() covers 13 distinct miraren:colored_ type ids.
        assertEquals(13, all().stream().map(ClientLog::typeId).filter(id -> id.startsWith("miraren:colored_")).distinct().count());
    }

    @Test
    void tintAndResize() throws Exception {
        var s = spawn(FIREWORK.of(0xC86432, 2), CRIT.of(0xC86432));
        var width = class_703.class.getDeclaredField("width");
        width.setAccessible(true);
        // The firework made with scale 2 is 0.4 wide; the crit made without a scale is 0.2 wide.
        assertEquals(List.of("miraren:colored_firework", "miraren:colored_crit", .4f, .2f),
                List.of(s.get(0).type(), s.get(1).type(), width.get(s.get(0).particle()), width.get(s.get(1).particle())));
        for (ClientLog.Spawn p : s) {
            int r = p.rgb() >> 16, g = p.rgb() >> 8 & 255, b = p.rgb() & 255;
            // 0xC86432 is 200, 100, 50, and each channel lands between about 85% and 100% of its
            // value; red, for example, falls in 170..200.
            assertTrue(r >= 170 && r <= 200 && g >= 85 && g <= 100 && b >= 42 && b <= 50, "" + p.rgb());
        }
    }

    @Test
    void explosionEmitterRun() {
        Host.runCommand("mrpg_fx play miraren:demo/colored_explosion_emitter 1 1 1 #FF0000");
        Host.tick(12);
        // Within 12 ticks the emitter has died after spawning 48 explosions, each red-only with
        // red at 216 or more.
        assertFalse(ClientLog.spawns("miraren:colored_explosion_emitter").get(0).particle().alive());
        var ex = ClientLog.spawns("miraren:colored_explosion");
        assertEquals(48, ex.size());
        ex.forEach(s -> assertTrue(s.rgb() >> 16 >= 216 && (s.rgb() & 0xFFFF) == 0, "" + s.rgb()));
    }

    @Test
    void codecs() {
        var c = SMOKE.method_29138().codec();
        assertEquals(SMOKE.of(255), c.parse(INSTANCE, JsonParser.parseString("{\"color\":255}")).getOrThrow());
        // color is required: an object with only scale fails to parse, while color alone parses to
        // the same value as SMOKE.of(255).
        assertTrue(c.parse(INSTANCE, JsonParser.parseString("{\"scale\":2}")).isError());
        var e = SMOKE.of(0x123456, 2.5f);
        assertEquals(e, c.parse(INSTANCE, c.encodeStart(INSTANCE, e).getOrThrow()).getOrThrow());
        class_9129 buf = new class_9129();
        // The stream codec keeps a negative colour such as -5 through encode and decode.
        CLOUD.method_56179().encode(buf, CLOUD.of(-5, .5f));
        assertEquals(CLOUD.of(-5, .5f), CLOUD.method_56179().decode(buf));
    }

    @Test
    void modParticles() {
        var s = spawn(MRPGCMod.FLOATING_BUBBLE, MoreSpellParticles.STAR.type(),
                MoreSpellParticles.MUSIC_NOTE.type().withPayload(new ParticleGroupType.Payload(0xFF0000FFL, .5f, 2)));
        assertEquals(List.of("miraren:floating_bubble", "miraren:star", "miraren:music_note"), s.stream().map(ClientLog.Spawn::type).toList());
        assertEquals(List.of(FloatingBubbleParticle.class, StarParticle.class, MusicNoteParticle.class), s.stream().map(x -> x.particle().getClass()).toList());
        // The star stays white at full alpha, while the music note takes red and alpha 0.5 from
        // its payload.
        assertEquals(List.of(0xFFFFFF, 1f, 0xFF0000, .5f), List.of(s.get(1).rgb(), s.get(1).particle().alpha(), s.get(2).rgb(), s.get(2).particle().alpha()));
        assertEquals("miraren:splash", ClientLog.typeId(SoakedMist.type().method_10295()));
    }
}
