/** Stand-in for Minecraft's StructureProcessor (intermediary class_3491). */
package net.minecraft;

import java.util.List;

public abstract class class_3491 {
    /** Reprocesses the whole list of a template's block infos (already at world positions); default keeps it. */
    public List<class_3499.class_3501> method_49887(class_5425 world, class_2338 pos, class_2338 pivot,
            List<class_3499.class_3501> originalInfos, List<class_3499.class_3501> currentInfos, class_3492 data) {
        return currentInfos;
    }

    protected abstract class_3828<?> method_16772();

    /** Host: the processor's type (the protected getter made reachable). */
    public class_3828<?> type() { return method_16772(); }
}
