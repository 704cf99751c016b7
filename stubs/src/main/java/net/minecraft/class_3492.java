/** Stand-in for Minecraft's StructurePlacementData (intermediary class_3492). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3492 {
    private final List<class_3491> processors = new ArrayList<>();
    private class_3341 box;
    private class_5819 random;
    private long seed;

    public List<class_3491> method_16182() { return processors; }
    public class_3492 method_16184(class_3491 processor) { processors.add(processor); return this; }
    public class_3341 method_15124() { return box; }
    public class_3492 setBox(class_3341 box) { this.box = box; return this; }
    public class_3492 method_15123(class_5819 random) { this.random = random; return this; }
    /** Host: seed of the per-position randoms (used when no random was set). */
    public class_3492 seed(long seed) { this.seed = seed; return this; }

    /** The set random, else one seeded from the data's seed and the position. */
    public class_5819 method_15115(class_2338 pos) {
        if (random != null) return random;
        return class_5819.method_43049(seed ^ (pos == null ? 0 : class_3532.method_15389(pos)));
    }
}
