/** Stand-in for Minecraft's EntityAttribute (intermediary class_1320): a translation key and a default value. */
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;

    public class_1320(String translationKey, double fallback) { this.translationKey = translationKey; this.fallback = fallback; }

    public double method_6169() { return fallback; }
    public double method_6165(double value) { return value; }
    public class_1320 method_26829(boolean tracked) { return this; }
}
