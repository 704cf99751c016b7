/** Stand-in for Minecraft's VoxelShape (intermediary class_265): one box inside the block (or nothing). */
package net.minecraft;

public final class class_265 {
    public static final class_265 EMPTY = new class_265(0, 0, 0, 0, 0, 0), FULL = new class_265(0, 0, 0, 1, 1, 1);
    private final double[] min, max;

    public class_265(double x0, double y0, double z0, double x1, double y1, double z1) { min = new double[] {x0, y0, z0}; max = new double[] {x1, y1, z1}; }

    public boolean method_1110() { return max[0] <= min[0] || max[1] <= min[1] || max[2] <= min[2]; }
    public double method_1105(class_2350.class_2351 axis) { return max[axis.ordinal()]; }
    /** Host: the whole block. */
    public boolean isFullCube() { return min[0] == 0 && min[1] == 0 && min[2] == 0 && max[0] == 1 && max[1] == 1 && max[2] == 1; }

    /** Host: where the segment a -> b first enters this box placed at pos, or null. */
    public class_3965 raycast(class_243 a, class_243 b, class_2338 pos) {
        double[] from = {a.field_1352 - pos.method_10263(), a.field_1351 - pos.method_10264(), a.field_1350 - pos.method_10260()};
        double[] d = {b.field_1352 - a.field_1352, b.field_1351 - a.field_1351, b.field_1350 - a.field_1350};
        double enter = 0, exit = 1;
        int axis = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) { if (from[i] < min[i] || from[i] > max[i]) return null; continue; }
            double t0 = (min[i] - from[i]) / d[i], t1 = (max[i] - from[i]) / d[i];
            if (t0 > t1) { double t = t0; t0 = t1; t1 = t; }
            if (t0 > enter) { enter = t0; axis = i; }
            exit = Math.min(exit, t1);
            if (enter > exit) return null;
        }
        return new class_3965(a.method_35590(b, enter), side(axis, d[axis]), pos, false);
    }

    /** Host: the face a ray moving by delta along the axis (0 x, 1 y, 2 z) enters through. */
    static class_2350 side(int axis, double delta) {
        return switch (axis) {
            case 0 -> delta > 0 ? class_2350.field_11039 : class_2350.field_11034;
            case 1 -> delta > 0 ? class_2350.field_11033 : class_2350.field_11036;
            default -> delta > 0 ? class_2350.field_11043 : class_2350.field_11035;
        };
    }
}
