/** Stand-in for Minecraft's ClientWorld (intermediary class_638): shows the server world (same entities and blocks); particles and sounds go to the client. */
package net.minecraft;

import java.util.List;
import net.minecraft.stub.ClientLog;

public class class_638 extends class_1937 {
    private final class_1937 server;

    public class_638(class_1937 server) {
        super(true);
        this.server = server;
    }

    /** Host: the server world shown. */
    public class_1937 server() { return server; }

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        // Goes straight to the particle manager, whereas Minecraft first filters by the particle
        // setting and the camera distance.
        class_310.method_1551().field_1713.method_3056(effect, x, y, z, vx, vy, vz);
    }

    @Override
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        // The sound is only logged and never played.
        ClientLog.sound(sound, x, y, z, volume, pitch);
    }

    @Override public class_1297 method_8469(int id) { return server.method_8469(id); }
    public Iterable<class_1297> method_18112() { return server.entities(); }
    @Override public List<class_1297> entities() { return server.entities(); }
    @Override public long method_8510() { return server.method_8510(); }
    @Override public class_2680 method_8320(class_2338 pos) { return server.method_8320(pos); }
    @Override public class_2586 method_8321(class_2338 pos) { return server.method_8321(pos); }
}
