/*
 * Decodes miraren processors from JSON through class_3828.LIST_CODEC. They are run either directly
 * on a list of block infos with a fixed seed, or through a class_3499 template placed at (3000,
 * 70, 0). The tests cover container loot, random replace with its count, chance, fallback,
 * keep_properties and blend_fallback options, item frame contents, decode errors, and
 * TerrainSampler.mostCommon.
 */
package com.miraren.worldgen;

import static com.miraren.worldgen.processor.TerrainSampler.*;
import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.miraren.worldgen.processor.ContainerLootProcessor;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import java.util.*;
import net.minecraft.*;
import net.minecraft.class_3499.class_3501;
import net.minecraft.stub.Host;
import org.junit.jupiter.api.Test;

/** Job 11: the structure processors, run by template placement; TerrainSampler. */
class ProcessorsTest {
    static { Host.boot(); }
    static final class_2680 ST = field_10340.method_9564(), CH = field_10034.method_9564(), DI = field_10566.method_9564(),
            GL = field_10033.method_9564(), SA = field_10102.method_9564();
    static final class_2960 C = class_2960.method_60654("mrt:c");

    /**
     * Each argument begins with the processor name and its closing quote, then its other fields.
     * For example, decode("x',a:1") parses {processors:[{processor_type:'miraren:x',a:1}]}. Gson's
     * JsonParser.parseString is lenient, so unquoted keys and single quotes are accepted.
     */
    static DataResult<List<class_3491>> decode(String... ps) {
        String t = "{processor_type:'miraren:";
        return class_3828.LIST_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{processors:[" + t + String.join("}," + t, ps) + "}]}"));
    }

    static List<class_3501> run(class_3491 p, List<class_3501> in, long seed) {
        return p.method_49887(new class_3218(9), null, null, in, in, new class_3492().seed(seed));
    }

    static List<class_3501> rr(String json, List<class_3501> in) {
        // The seed is the length of the options string, so the same options always roll the same
        // way.
        return run(decode("random_replace',target:'stone',replacement:{Name:'dirt'}," + json).getOrThrow().get(0), in, json.length());
    }

    static class_3501 at(int x, int y, class_2680 s) {
        return new class_3501(new class_2338(x, y, 0), s, null);
    }

    static class_2487 nbt(String k, String v) {
        var n = new class_2487();
        n.method_10582(k, v);
        return n;
    }

    /**
     * The list holds the loot table id and seed of the chest at the origin, the four block states
     * east of it, and then the held item and attached position of each frame east of x 3000.
     * method_31472 is called on each such frame.
     */
    static List<Object> place(class_3499 t, List<class_3491> ps, class_3218 w) {
        var d = new class_3492().seed(5);
        ps.forEach(d::method_16184);
        var o = new class_2338(3000, 70, 0);
        t.method_15172(w, o, o, d, null, 2);
        class_2595 c = (class_2595) w.method_8321(o);
        var r = new ArrayList<Object>(List.of(c.lootTable.method_29177(), c.lootTableSeed));
        for (int i = 1; i < 5; i++) r.add(w.method_8320(o.method_10069(i, 0, 0)));
        for (var e : w.entities()) if (e instanceof class_1533 f && e.method_23317() > 3000) {
            r.addAll(List.of(f.heldStack().method_7909(), f.attachedPos()));
            e.method_31472();
        }
        return r;
    }

    @Test
    void templateWithAllThree() {
        var ps = decode("container_loot',target:'chest',loot_table:'mrt:c'", "random_replace',target:'stone',count:2,replacement:{Name:'dirt'},"
                + "fallback:{Name:'glass'}", "item_frame_items',items:['emerald']").getOrThrow();
        var t = new class_3499().addBlock(class_2338.field_10980, CH, null);
        for (int i = 1; i < 5; i++) t.addBlock(new class_2338(i, 0, 0), ST, null);
        // g is a copy of f that also holds an Item compound with id arrow. f holds no item.
        class_2487 f = nbt("id", "minecraft:item_frame"), g;
        f.method_10569("TileX", 0);
        (g = f.method_10553()).method_10566("Item", nbt("id", "arrow"));
        t.addEntity(new class_243(0.5, 1.5, 0.5), f).addEntity(new class_243(2.5, 1.5, 0.5), g);
        List<Object> a = place(t, ps, Host.server());
        // The host server world and a new class_3218(0) give the same result.
        assertEquals(a, place(t, ps, new class_3218(0)));
        // With count 2, two of the four stones turn into dirt and the other two into the fallback
        // glass.
        assertEquals(List.of(C, 2, 2), List.of(a.get(0), Collections.frequency(a, DI), Collections.frequency(a, GL)));
        // Indices 6 to 9 follow the loot id, the seed and the four block states. The empty frame
        // gets an emerald, and the frame holding an arrow keeps it.
        assertEquals(List.of(class_1802.field_8687, new class_2338(3000, 71, 0), class_1802.field_8107, new class_2338(3002, 71, 0)), a.subList(6, 10));
        assertTrue(decode("random_replace',target:'stone',replacement:{Name:'dirt'}").error().get().message() .contains("miraren:random_replace needs 'count', 'chance' or both"));
        // Also rejected: chance 1.5 with the loot table c, and item_frame_items with no items.
        for (String bad : List.of("container_loot',target:'chest',loot_table:'c',chance:1.5", "item_frame_items'"))
            assertTrue(decode(bad).isError(), bad);
    }

    @Test
    void containerLoot() {
        class_2487 old = nbt("LootTable", "mrt:old");
        var in = List.of(at(1, 0, CH), new class_3501(new class_2338(5, 0, 0), CH, old), at(1, 1, ST));
        // With the last argument false, the chest that already has mrt:old keeps it and the bare
        // chest gets mrt:c. With true, the old one is overwritten too. The stone passes through
        // unchanged.
        var kept = run(new ContainerLootProcessor("chest", C, 1, false), in, 0);
        var all = run(new ContainerLootProcessor("chest", C, 1, true), List.of(in.get(1), in.get(0)), 0);
        assertEquals(List.of("mrt:c", old, in.get(2), kept.get(0).comp_1343(), "mrt:c"), List.of(kept.get(0).comp_1343().method_10558("LootTable"),
                kept.get(1).comp_1343(), kept.get(2), all.get(1).comp_1343(), all.get(0).comp_1343().method_10558("LootTable")));
        // At chance 0, the very same list instance comes back.
        assertSame(in, run(new ContainerLootProcessor("chest", C, 0, true), in, 0));
    }

    static Set<class_2338> replaced(List<class_3501> out) {
        var r = new HashSet<class_2338>();
        for (var i : out) if (i.comp_1342() != ST) r.add(i.comp_1341());
        return r;
    }

    @Test
    void randomReplace() {
        var row = new ArrayList<class_3501>();
        for (int x = 0; x < 20; x++) row.add(at(x, 9, ST));
        var rolled = replaced(rr("chance:0.5", row));
        var capped = replaced(rr("chance:0.5,count:1", row));
        // Chance 0.5 replaces some of the 20 stones but not all. Count 1 keeps one of those picks,
        // and count 50 leaves the same set as no count.
        assertTrue(rolled.size() > 1 && rolled.size() < 20 && capped.size() == 1 && rolled.containsAll(capped));
        assertEquals(rolled, replaced(rr("chance:0.5,count:50", row)));
        class_2680 east = CH.method_11657(class_2741.field_12481, class_2350.field_11034);
        // keep_properties carries the east facing onto the replacement chest, and loot_table sets
        // mrt:r on it.
        var kept = rr("target:'chest',count:1,keep_properties:true,replacement:{Name:'chest'},loot_table:'mrt:r'", List.of(at(0, 0, east))).get(0);
        assertEquals(List.of(east, "mrt:r"), List.of(kept.comp_1342(), kept.comp_1343().method_10558("LootTable")));
        // Count 0 replaces nothing with dirt. With blend_fallback, the stone at the origin, beside
        // two sand, a dirt and a chest, becomes sand, while the stones at 9 and 10, beside only
        // each other, get the glass fallback.
        var out = rr("count:0,blend_fallback:true,fallback:{Name:'glass'}", List.of(at(0, 0, ST), at(1, 0, SA),
                at(-1, 0, SA), at(0, 1, DI), at(0, -1, CH), at(9, 0, ST), at(10, 0, ST)));
        assertEquals(List.of(SA, GL, GL), List.of(out.get(0).comp_1342(), out.get(5).comp_1342(), out.get(6).comp_1342()));
    }

    @Test
    void terrainSampler() {
        var w = new class_3218(1);
        class_2338 p = new class_2338(0, 64, 0), u = p.method_10074(), q = p.method_10069(0, 30, 0);
        w.method_8652(u, SA, 2);
        // The anonymous set answers contains with true for every position except u, and the result
        // is the sand placed at u.
        assertEquals(SA, mostCommon(w, p, 1, true, true, new HashSet<>() {
            public boolean contains(Object o) { return !u.equals(o); }
        }));
        // In q's layer, two sand lie at distance 1 on x and three dirt at distance 2. With false,
        // true the result is sand, and with true, false it is null.
        for (int i = 0; i < 5; i++) w.method_8652(q.method_10069(new int[] {1, -1, 2, 0, 0}[i], 0, new int[] {0, 0, 0, 2, -2}[i]), i < 2 ? SA : DI, 2);
        assertEquals(SA, mostCommon(w, q, 2, false, true, Set.of()));
        assertNull(mostCommon(w, q, 2, true, false, Set.of()));
        assertTrue(isTerrain(field_28681.method_9564()) && !isTerrain(field_10056.method_9564()) && !isTerrain(field_10194.method_9564()));
    }
}
