/** Stand-in for Minecraft's MathHelper (intermediary class_3532). */
package net.minecraft;

public final class class_3532 {
    public static final float field_29845 = (float) (Math.PI / 2);
    public static final float field_29846 = (float) (Math.PI * 2);
    public static final float field_29848 = 180.0F / (float) Math.PI;

    private class_3532() {}

    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double method_15350(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float method_16439(float delta, float a, float b) { return a + delta * (b - a); }
    public static double method_16436(double delta, double a, double b) { return a + delta * (b - a); }
    public static int method_15357(double v) { return (int) Math.floor(v); }
    /**
     * Exact here; Minecraft's sin and cos use a lookup table.
     */
    public static float method_15374(float v) { return (float) Math.sin(v); }
    public static float method_15362(float v) { return (float) Math.cos(v); }
    public static float method_15355(float v) { return (float) Math.sqrt(v); }
    /**
     * Minecraft multiplies x as an int, so large x hash differently.
     */
    public static long method_15389(class_2338 p) {
        long h = p.method_10263() * 3129871L ^ p.method_10260() * 116129781L ^ p.method_10264();
        h = h * h * 42317861L + h * 11L;
        return h >> 16;
    }
}
