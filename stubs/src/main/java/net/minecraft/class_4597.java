/** Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597): no vertices, only the layers asked for. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_4597 {
    /** Host: a renderer asks for the buffer of a layer (recorded, nothing is drawn). */
    void use(class_1921 layer);

    /** Stand-in for Immediate: records the layers used and counts draws. */
    class class_4598 implements class_4597 {
        private final List<class_1921> layers = new ArrayList<>();
        private int draws;

        @Override public void use(class_1921 layer) { layers.add(layer); }
        public void method_22993() { draws++; }

        public List<class_1921> layers() { return layers; }
        public int draws() { return draws; }
        public void reset() { layers.clear(); draws = 0; }
    }
}
