/** Stand-in for Minecraft's JsonDataLoader (intermediary class_4309): loads data/<ns>/<dir>/*.json. */
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.Map;

public abstract class class_4309 extends class_4080<Map<class_2960, JsonElement>> {
    private final String dir;

    /**
     * The Gson argument is ignored, whereas Minecraft parses the files with it.
     */
    public class_4309(Gson gson, String dir) { this.dir = dir; }

    protected Map<class_2960, JsonElement> method_20731(class_3300 manager, class_3695 profiler) { return manager.jsonFiles(dir); }

    @Override protected Map<class_2960, JsonElement> method_18789(class_3300 manager, class_3695 profiler) { return method_20731(manager, profiler); }
}
