/** Stand-in for Minecraft's Random (intermediary class_5819): a seeded 48-bit linear congruential generator. */
package net.minecraft;

/**
 * Only the core draws of Minecraft's Random are present here; Minecraft's Random also has split,
 * skip and range helpers.
 */
public interface class_5819 {
    static class_5819 method_43049(long seed) { return new Lcg(seed); }
    static class_5819 method_43047() { return new Lcg(System.nanoTime() ^ 0x5DEECE66DL * Thread.currentThread().getId()); }

    int method_43054();
    int method_43048(int bound);
    long method_43055();
    boolean method_43056();
    float method_43057();
    double method_43058();
    double method_43059();
    void method_43052(long seed);

    /** The generator behind every class_5819. */
    final class Lcg implements class_5819 {
        private long seed;
        private double nextGaussian;
        private boolean haveGaussian;

        Lcg(long seed) { method_43052(seed); }

        @Override public void method_43052(long s) { seed = (s ^ 0x5DEECE66DL) & ((1L << 48) - 1); haveGaussian = false; }
        private int next(int bits) { seed = (seed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1); return (int) (seed >>> (48 - bits)); }
        @Override public int method_43054() { return next(32); }
        @Override public int method_43048(int bound) {
            if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
            if ((bound & -bound) == bound) return (int) ((long) bound * next(31) >> 31);
            int bits, val;
            do { bits = next(31); val = bits % bound; } while (bits - val + (bound - 1) < 0);
            return val;
        }
        @Override public long method_43055() { return ((long) next(32) << 32) + next(32); }
        @Override public boolean method_43056() { return next(1) != 0; }
        @Override public float method_43057() { return next(24) * 0x1.0p-24f; }
        @Override public double method_43058() { return (((long) next(26) << 27) + next(27)) * 0x1.0p-53; }
        @Override public double method_43059() {
            if (haveGaussian) { haveGaussian = false; return nextGaussian; }
            double a, b, s;
            do { a = 2 * method_43058() - 1; b = 2 * method_43058() - 1; s = a * a + b * b; } while (s >= 1 || s == 0);
            double m = StrictMath.sqrt(-2 * StrictMath.log(s) / s);
            nextGaussian = b * m; haveGaussian = true;
            return a * m;
        }
    }
}
