/** Stand-in for Minecraft's Entity (intermediary class_1297): id, world, position, rotation, tracked data, flags and NBT. */
package net.minecraft;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = NEXT_ID.incrementAndGet();
    private double x, y, z;
    public double field_6014, field_6036, field_5969;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    public int field_6012;
    private boolean removed;
    protected final class_2945 field_6011;
    protected final class_5819 field_5974 = class_5819.method_43047();
    /** Host: fire, lava and water flags (tests set them; water is also true inside a water block). */
    public boolean onFire, inLava, inWater;
    /** Host: the custom NBT of entities the stand-in does not model further (e.g. item frames). */
    public class_2487 customData = new class_2487();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // Unlike Minecraft, which first adds the base entries (flags, air, custom name and
        // others), this builder gets only what the subclass adds.
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        field_6011 = builder.method_56914();
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    public int method_5628() { return id; }
    public class_1937 method_37908() { return world; }
    public class_1937 method_5770() { return world; }
    public class_1299<?> method_5864() { return type; }
    public class_2945 method_5841() { return field_6011; }
    public class_5819 method_59922() { return field_5974; }

    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public float method_17682() { return type.method_17686(); }
    public float method_5751() { return method_17682() * 0.85F; }
    public double method_23320() { return y + method_5751(); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }

    /** The look vector from pitch and yaw (yaw -90 looks along +x). */
    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_5707(class_243 p) { return method_19538().method_1025(p); }
    public double method_5858(class_1297 e) { return method_5707(e.method_19538()); }
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }

    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    public boolean method_5805() { return !removed; }

    public boolean method_5809() { return onFire; }
    public boolean method_5771() { return inLava; }
    public boolean method_5799() { return inWater || world.method_8316(class_2338.method_49637(x, y, z)).isWater(); }
    public boolean method_5816() { return method_5799(); }
    public void method_5646() { onFire = false; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // Unlike Minecraft, the sound plays even for a silent entity and always uses this one
        // fixed category instead of the entity's own.
        world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    public class_2561 method_5476() { return type.method_5897(); }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public class_8109 method_48923() { return world.method_48963(); }
    public class_1799 method_59958() { return null; }

    protected void method_5749(class_2487 nbt) { customData = nbt.method_10553(); }
    protected void method_5652(class_2487 nbt) { customData.method_10541().forEach(k -> nbt.method_10566(k, customData.method_10580(k).method_10707())); }

    /** Reads "Pos" (when it has 3 doubles) and then the custom data. */
    public void method_5651(class_2487 nbt) {
        // Only "Pos" and the custom data are read here; Minecraft's readNbt also restores keys
        // such as Motion, Rotation and UUID.
        class_2499 pos = nbt.method_10554("Pos", 6);
        if (pos.size() == 3) method_5814(pos.method_10611(0), pos.method_10611(1), pos.method_10611(2));
        method_5749(nbt);
    }

    /** Writes "Pos" and the custom data. */
    public class_2487 method_5647(class_2487 nbt) {
        // Only "Pos" and the custom data are written, without Minecraft's Motion, Rotation, UUID
        // and other base keys.
        class_2499 pos = new class_2499();
        for (double d : new double[] {x, y, z}) pos.add(class_2489.method_23241(d));
        nbt.method_10566("Pos", pos);
        method_5652(nbt);
        return nbt;
    }

    /** One tick: keeps the previous position and ages the entity. */
    public void method_5773() {
        // Unlike Minecraft's base tick, no fire, water, lava or portal handling runs here.
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_6012++;
    }

    @Override public String toString() { return getClass().getSimpleName() + "#" + id + "[" + class_7923.field_41177.method_10221(type) + " " + x + ", " + y + ", " + z + "]"; }
}
