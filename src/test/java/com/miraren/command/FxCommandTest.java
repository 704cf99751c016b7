/*
 * Drives /mrpg_fx list and /mrpg_fx play as the host player. It checks the feedback, which players
 * get packets, where effects are placed and how bad input is refused. Setup boots, runs one tick
 * and then clears the connection and client logs, so only packets and spawns caused by the test
 * are seen. sentParams decodes the single packet a command sent.
 */
package com.miraren.command;

import static org.junit.jupiter.api.Assertions.*;

import com.miraren.fx.FxParams;
import com.miraren.fx.FxPlayPayload;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.stub.ClientLog;
import net.minecraft.stub.Connection;
import net.minecraft.stub.Host;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 2 and 3: /mrpg_fx list and /mrpg_fx play, as an operator previews effects. */
class FxCommandTest {
    @BeforeEach
    void reset() {
        Host.boot();
        Host.tick(1);
        Connection.clear();
        ClientLog.clear();
    }

    private static FxParams sentParams() {
        List<Connection.Packet> sent = Connection.sent();
        assertEquals(1, sent.size());
        return FxPlayPayload.CODEC.decode(new class_9129(sent.get(0).data())).params();
    }

    private static void assertNear(class_243 expected, class_243 actual) {
        assertTrue(expected.method_1022(actual) < 1e-6, () -> expected + " != " + actual);
    }

    @Test
    void listNamesThePresetsAndDemos() {
        String line = Host.runCommand("/mrpg_fx list").feedback().get(0);
        // The first feedback line starts with the count of 26 and the first effect name.
        assertTrue(line.startsWith("26 MRPG FX effects: miraren:preset/explosion, "), line);
        assertTrue(line.contains("miraren:preset/storm") && line.contains("miraren:demo/colored_snowflake"), line);
    }

    @Test
    void playSendsToNearbyPlayersAndTheClientShowsIt() {
        class_3222 near = Host.spawn(new class_3222(Host.server(), "Near", 0), 30.5, 64, 0.5);
        class_3222 far = Host.spawn(new class_3222(Host.server(), "Far", 0), 200.5, 64, 0.5);
        try {
            assertEquals(List.of("Played miraren:preset/explosion"), Host.runCommand("mrpg_fx play miraren:preset/explosion 2 1 1 #FF3300").feedback());
            // Only the host and the player at x 30.5 get the packet; the one at x 200.5 does not.
            assertEquals(List.of(Host.player(), near), Connection.sent().stream().map(Connection.Packet::player).toList());
            Host.tick(1);
            assertTrue(ClientLog.count("miraren:colored_poof") > 0);
            int rgb = ClientLog.spawns("miraren:colored_poof").get(0).rgb();
            // #FF3300 is 255, 51, 0. Tinting keeps each channel at about 85% or more of its value,
            // so green lands from 0x2B to 0x33 and blue stays 0.
            assertTrue(rgb >> 16 >= 0xD8 && (rgb >> 8 & 0xFF) >= 0x2B && (rgb >> 8 & 0xFF) <= 0x33 && (rgb & 0xFF) == 0, "tinted from #FF3300");
            assertEquals("minecraft:entity.generic.explode", ClientLog.sounds().get(0).id());
        } finally {
            near.method_31472();
            far.method_31472();
        }
    }

    @Test
    void placementFollowsTheEffectKind() {
        class_243 eye = Host.player().method_33571();
        class_2338 wall = class_2338.method_49637(10, eye.field_1351, 0);
        Host.server().method_8652(wall, class_2246.field_10340.method_9564(), 3);
        try {
            Host.runCommand("mrpg_fx play miraren:preset/impact 3");
            FxParams impact = sentParams();
            // The stone block at x 10 is hit by the look ray, and the impact is placed 0.2 short
            // of its face, at x 9.8. The argument 3 becomes the radius.
            assertNear(new class_243(9.8, eye.field_1351, 0.5), impact.origin());
            assertEquals(3f, impact.radius());
            Connection.clear();
            Host.runCommand("mrpg_fx play miraren:preset/beam");
            FxParams beam = sentParams();
            // A beam starts at (1.1, eye − 0.25, 0.5) and ends at the same hit point the impact
            // used.
            assertNear(new class_243(1.1, eye.field_1351 - 0.25, 0.5), beam.origin());
            assertNear(new class_243(9.8, eye.field_1351, 0.5), beam.target());
            Connection.clear();
            Host.runCommand("mrpg_fx play miraren:preset/aura");
            assertEquals(Host.player().method_5628(), sentParams().entityId(), "a follow effect is attached to the player");
        } finally {
            Host.server().method_8652(wall, class_2246.field_10124.method_9564(), 3);
        }
    }

    @Test
    void badInputIsAnErrorAndNothingPlays() {
        assertEquals(List.of("Unknown MRPG FX effect miraren:nope"), Host.runCommand("mrpg_fx play miraren:nope").errors());
        assertEquals(List.of("Color must be hex, for example #B040F0"), Host.runCommand("mrpg_fx play miraren:preset/burst 1 1 1 zz").errors());
        // The radius argument is limited to 64, and the next argument must be at least 0.05.
        assertTrue(Host.runCommand("mrpg_fx play miraren:preset/burst 100").errors().get(0).contains("must not be more than 64.0"));
        assertTrue(Host.runCommand("mrpg_fx play miraren:preset/burst 1 0.01").errors().get(0).contains("must not be less than 0.05"));
        // At permission level 0 even list fails; the level is set back to 4 in finally for later
        // tests.
        Host.player().permissionLevel = 0;
        try {
            assertFalse(Host.runCommand("mrpg_fx list").errors().isEmpty());
        } finally {
            Host.player().permissionLevel = 4;
        }
        // None of the refused commands sent any packet.
        assertTrue(Connection.sent().isEmpty());
    }
}
