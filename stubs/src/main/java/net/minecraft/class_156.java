/** Stand-in for Minecraft's Util (intermediary class_156). */
package net.minecraft;

import java.util.List;

public final class class_156 {
    private class_156() {}

    /** Fisher-Yates shuffle driven by the given random. */
    public static <T> void method_43028(List<T> list, class_5819 random) {
        for (int i = list.size(); i > 1; i--) {
            int j = random.method_43048(i);
            list.set(i - 1, list.set(j, list.get(i - 1)));
        }
    }
}
