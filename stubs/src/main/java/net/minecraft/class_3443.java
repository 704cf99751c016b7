/** Stand-in for Minecraft's StructurePiece (intermediary class_3443). */
package net.minecraft;

public abstract class class_3443 {
    protected final class_3773 type;
    protected class_3341 boundingBox;

    protected class_3443(class_3773 type, class_3341 box) { this.type = type; boundingBox = box; }

    public class_3773 method_16653() { return type; }
    public class_3341 method_14935() { return boundingBox; }

    /** Places the piece's part inside chunkBox. */
    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
            class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);

    /** Host: a piece filling its box with one block state (only the part inside chunkBox). */
    public static class Fill extends class_3443 {
        private final class_2680 state;

        public Fill(class_3773 type, class_3341 box, class_2680 state) { super(type, box); this.state = state; }
        public Fill(class_3341 box, class_2680 state) { this(class_3773.FILL, box, state); }

        @Override
        public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
            class_3341 b = boundingBox;
            for (int x = Math.max(b.method_35415(), chunkBox.method_35415()); x <= Math.min(b.method_35418(), chunkBox.method_35418()); x++)
                for (int y = Math.max(b.method_35416(), chunkBox.method_35416()); y <= Math.min(b.method_35419(), chunkBox.method_35419()); y++)
                    for (int z = Math.max(b.method_35417(), chunkBox.method_35417()); z <= Math.min(b.method_35420(), chunkBox.method_35420()); z++)
                        world.method_8652(new class_2338(x, y, z), state, 2);
        }
    }
}
