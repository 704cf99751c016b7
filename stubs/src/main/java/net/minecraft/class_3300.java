/** Stand-in for Minecraft's ResourceManager (intermediary class_3300): JSON files of data/<ns>/<dir>/**.json by id. */
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.Map;

@FunctionalInterface
public interface class_3300 {
    /** Host: every data/<ns>/<dir>/**.json as ns:path (path relative to dir, without .json). */
    Map<class_2960, JsonElement> jsonFiles(String dir);

    /** Host: the manager over the classpath's data. */
    class_3300 CLASSPATH = net.minecraft.stub.Resources::json;
}
