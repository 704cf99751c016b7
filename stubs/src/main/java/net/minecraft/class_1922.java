/** Stand-in for Minecraft's BlockView (intermediary class_1922): block lookups and the block raycast. */
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
    /**
     * Minecraft declares getBlockEntity and getFluidState without bodies; this stub gives null and
     * the fluid of the block state.
     */
    default class_2586 method_8321(class_2338 pos) { return null; }
    default class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

    /** Steps through the blocks along the segment (voxel by voxel) and returns the first block box it enters, else a miss at the end. */
    default class_3965 method_17742(class_3959 ctx) {
        class_243 a = ctx.start, b = ctx.end;
        double[] from = {a.field_1352, a.field_1351, a.field_1350}, d = {b.field_1352 - a.field_1352, b.field_1351 - a.field_1351, b.field_1350 - a.field_1350};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(from[i]);
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            delta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / d[i]);
            next[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : ((step[i] > 0 ? cell[i] + 1 : cell[i]) - from[i]) / d[i];
        }
        while (true) {
            class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
            class_2680 state = method_8320(pos);
            // Minecraft raycasts the block shape and the fluid shape apart and keeps the nearer
            // hit; here an allowed fluid fills the whole cell.
            class_265 shape = ctx.fluidHandling == class_3959.class_242.field_1347 && !state.method_26227().method_15769() ? class_265.FULL : state.method_26220(this, pos);
            class_3965 hit = shape.method_1110() ? null : shape.raycast(a, b, pos);
            if (hit != null) return hit;
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[axis] > 1) break;
            cell[axis] += step[axis];
            next[axis] += delta[axis];
        }
        int axis = Math.abs(d[0]) >= Math.abs(d[1]) && Math.abs(d[0]) >= Math.abs(d[2]) ? 0 : Math.abs(d[1]) >= Math.abs(d[2]) ? 1 : 2;
        return class_3965.method_17778(b, class_265.side(axis, -d[axis]), class_2338.method_49637(b.field_1352, b.field_1351, b.field_1350));
    }
}
