/*
 * Registers structures mrt:s, mrt:s2 and mrt:o and loads their tags. Each test places one-piece
 * structures into a new class_3218 world and reads back 200 positions to see what the structure
 * block modifiers from data/mrt did after the piece. place also checks that any class_2595 it
 * meets has loot table mrt:l. count uses place to count one block type.
 */
package com.miraren.worldgen;

import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.class_3443.Fill;
import net.minecraft.stub.*;
import org.junit.jupiter.api.Test;

/** Job 12: structure block modifiers from data (data/mrt), applied after each structure piece. */
class ModifiersTest {
    static { Host.boot(); }
    /**
     * Host.boot in the first static block runs before this registry lookup, and Tags.load in the
     * second runs only after S, S2 and O are registered.
     */
    static final class_2378<class_3195> REG = class_5455.HOST.method_30530(class_7924.field_41246);
    static final class_3195 S = reg("s"), S2 = reg("s2"), O = reg("o");
    static final class_2680 ST = field_10340.method_9564(), SA = field_10102.method_9564();
    static final class_3341 BOX = new class_3341(5000, 70, 0, 5009, 71, 9), SMALL = new class_3341(5000, 70, 0, 5003, 70, 3);
    static { Tags.load(REG); }

    static class_3195 reg(String id) {
        return class_2378.method_10230(REG, class_2960.method_60654("mrt:" + id), new class_3195());
    }

    static List<class_2248> place(class_3195 s, class_3443 piece) {
        var w = new class_3218(7);
        new class_3449(s, null, List.of(piece)).placeAll(w, null);
        var r = new ArrayList<class_2248>();
        for (int i = 0; i < 200; i++) {
            // i runs from 0 to 199, mapping to x 5000 to 5009, z 0 to 9 and y 70 to 71, the whole
            // of BOX. For example, i = 123 gives (5003, 71, 2).
            var p = new class_2338(5000 + i % 10, 70 + i / 100, i / 10 % 10);
            r.add(w.method_8320(p).method_26204());
            if (w.method_8321(p) instanceof class_2595 c) assertEquals("mrt:l", c.lootTable.method_29177().toString());
        }
        return r;
    }

    static int n(class_3195 s, class_3443 piece, class_2248 b) {
        return Collections.frequency(place(s, piece), b);
    }

    @Test
    void chestsFromDataFile() {
        var err = System.err;
        var log = new ByteArrayOutputStream();
        // stderr is captured during the reload to check that mrt:bad and mrt:bad2 are reported as
        // skipped and that three modifiers load.
        System.setErr(new PrintStream(log, true));
        ReloadListeners.reloadServerData();
        System.setErr(err);
        String l = log.toString();
        assertTrue(l.contains("Skipping structure block modifier mrt:bad") && l.contains("mrt:bad2") && l.contains("Loaded 3 structure block modifiers"), l);
        var a = place(S, new Fill(BOX, ST));
        int chests = Collections.frequency(a, field_10034);
        // The same piece placed twice gives the same blocks. Between 20 and 180 of the 200
        // positions are chests.
        assertTrue(a.equals(place(S, new Fill(BOX, ST))) && chests > 20 && chests < 180);
        // Every position is either a chest or stone.
        assertEquals(200, chests + Collections.frequency(a, field_10340));
    }

    @Test
    void matchingAndCap() {
        var p = class_2378.method_10230(class_7923.field_41146, class_2960.method_60654("mrt:p"), new class_3773());
        // An S2 sand fill over SMALL gets exactly 3 of block field_10566. The same fill with piece
        // type p gets none, S gets none, and O gets neither chests nor field_10566.
        assertEquals(List.of(3, 0, 0, 0, 0), List.of(n(S2, new Fill(SMALL, SA), field_10566), n(S2, new Fill(p, SMALL, SA), field_10566),
                n(S, new Fill(SMALL, SA), field_10566), n(O, new Fill(BOX, ST), field_10034),
                n(O, new Fill(BOX, ST), field_10566)));
    }
}
