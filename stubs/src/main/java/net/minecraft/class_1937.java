/** Stand-in for Minecraft's World (intermediary class_1937): blocks over a terrain rule, block entities, entities and time. */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class class_1937 implements class_1936 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    /** Host: the block at positions never set. */
    protected Function<class_2338, class_2680> terrain = pos -> class_2246.field_10124.method_9564();
    private long time;
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    private class_8109 damageSources;

    /** Host: a client-side or server-side world. */
    protected class_1937(boolean client) { field_9236 = client; }

    @Override public boolean method_8608() { return field_9236; }
    @Override public class_5455 method_30349() { return class_5455.HOST; }
    public class_8109 method_48963() { return damageSources != null ? damageSources : (damageSources = new class_8109(method_30349())); }
    public long method_8510() { return time; }

    @Override public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos);
        return s != null ? s : terrain.apply(pos);
    }

    /** Sets the block; a block with a block entity gets a new one unless the same block already had one. */
    @Override public boolean method_8652(class_2338 pos, class_2680 s, int flags) {
        class_2338 p = pos.method_10062();
        blocks.put(p, s);
        class_2586 old = blockEntities.get(p);
        if (!s.method_31709()) blockEntities.remove(p);
        else if (old == null || !old.method_11010().method_27852(s.method_26204())) blockEntities.put(p, s.method_26204().blockEntity.apply(p, s));
        return true;
    }
    public boolean method_8501(class_2338 pos, class_2680 s) { return method_8652(pos, s, 3); }
    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    @Override public boolean method_8649(class_1297 entity) { entities.put(entity.method_5628(), entity); return true; }
    public class_1297 method_8469(int id) { return entities.get(id); }
    /** Host: the entities, in spawn order. */
    public List<class_1297> entities() { return List.copyOf(entities.values()); }

    /** Particles are drawn by client worlds; a server world hands them to the world showing it. */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {}
    /** Sounds are heard in client worlds; a server world hands them to the world showing it. */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {}
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8486(x, y, z, sound, category, volume, pitch, false);
    }

    /** Host: one tick: time, then every entity; removed entities leave the world. */
    public void tick() {
        time++;
        for (class_1297 e : entities()) if (!e.method_31481()) e.method_5773();
        entities.values().removeIf(class_1297::method_31481);
    }
}
