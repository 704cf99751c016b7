/** Stand-in for Minecraft's StructureStart (intermediary class_3449): a structure with its pieces. */
package net.minecraft;

import java.util.List;

public class class_3449 {
    private final class_3195 structure;
    private final class_1923 pos;
    private final List<class_3443> pieces;

    public class_3449(class_3195 structure, class_1923 pos, List<class_3443> pieces) { this.structure = structure; this.pos = pos; this.pieces = List.copyOf(pieces); }

    public class_3195 method_16656() { return structure; }
    public List<class_3443> pieces() { return pieces; }
    public class_1923 pos() { return pos; }

    /** Places every piece whose box meets chunkBox, clipped to chunkBox; the pivot is the first piece's bottom centre. */
    public void method_14974(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 chunkBox, class_1923 chunkPos) {
        if (pieces.isEmpty()) return;
        class_3341 first = pieces.get(0).method_14935();
        class_2338 pivot = new class_2338((first.method_35415() + first.method_35418()) / 2, first.method_35416(), (first.method_35417() + first.method_35420()) / 2);
        for (class_3443 piece : pieces) {
            if (piece.method_14935().method_14657(chunkBox)) {
                piece.method_14931(world, structureAccessor, chunkGenerator, random, chunkBox, chunkPos, pivot);
            }
        }
    }

    /** Host: places the whole start chunk by chunk (each chunk's column box clipped to the pieces' y range). */
    public void placeAll(class_5281 world, class_5819 random) {
        if (pieces.isEmpty()) return;
        int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, z0 = Integer.MAX_VALUE, x1 = Integer.MIN_VALUE, y1 = Integer.MIN_VALUE, z1 = Integer.MIN_VALUE;
        for (class_3443 p : pieces) {
            class_3341 b = p.method_14935();
            x0 = Math.min(x0, b.method_35415()); y0 = Math.min(y0, b.method_35416()); z0 = Math.min(z0, b.method_35417());
            x1 = Math.max(x1, b.method_35418()); y1 = Math.max(y1, b.method_35419()); z1 = Math.max(z1, b.method_35420());
        }
        class_5138 accessor = new class_5138();
        class_2794 generator = new class_2794();
        for (int cx = x0 >> 4; cx <= x1 >> 4; cx++)
            for (int cz = z0 >> 4; cz <= z1 >> 4; cz++)
                method_14974(world, accessor, generator, random, new class_3341(cx * 16, y0, cz * 16, cx * 16 + 15, y1, cz * 16 + 15), new class_1923(cx, cz));
    }
}
