/** Stand-in for Minecraft's ServerWorld (intermediary class_3218): a flat world (stone below y 63, grass at 63, air above). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 implements class_5281 {
    public static final int SURFACE = 63;
    private final long seed;
    /** Host: the client world showing this world; particles and sounds go there. */
    public class_1937 viewer;

    public class_3218(long seed) {
        super(false);
        this.seed = seed;
        class_2680 stone = class_2246.field_10340.method_9564(), grass = class_2246.field_10219.method_9564(), air = class_2246.field_10124.method_9564();
        terrain = pos -> pos.method_10264() < SURFACE ? stone : pos.method_10264() == SURFACE ? grass : air;
    }

    @Override public class_3218 method_8410() { return this; }
    @Override public long method_8412() { return seed; }

    public List<class_3222> method_18456() { return method_18766(p -> true); }
    public List<class_3222> method_18766(Predicate<? super class_3222> filter) {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities()) if (e instanceof class_3222 p && filter.test(p)) out.add(p);
        return out;
    }

    /** count 0: one particle moving by delta * speed; otherwise count particles spread by gaussian delta, moving by gaussian speed. */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (viewer == null) return 0;
        if (count == 0) viewer.method_8406(effect, x, y, z, dx * speed, dy * speed, dz * speed);
        for (int i = 0; i < count; i++) {
            viewer.method_8406(effect, x + field_9229.method_43059() * dx, y + field_9229.method_43059() * dy, z + field_9229.method_43059() * dz,
                    field_9229.method_43059() * speed, field_9229.method_43059() * speed, field_9229.method_43059() * speed);
        }
        return 1;
    }

    /** Entities live in the server world, so client code reaching their world to add particles is passed on to the viewer. */
    @Override public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        if (viewer != null) viewer.method_8406(effect, x, y, z, vx, vy, vz);
    }

    @Override public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        if (viewer != null) viewer.method_8486(x, y, z, sound, category, volume, pitch, useDistance);
    }
}
