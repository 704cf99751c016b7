/** Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): an effect with duration and amplifier. */
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private final int amplifier;
    private int duration;

    public class_1293(class_6880<class_1291> type, int duration) { this(type, duration, 0); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
        this.type = type; this.duration = duration; this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }

    /** Host: one tick; runs the update when the effect asks for it, then counts down. False when it should go. */
    boolean tick(class_1309 entity) {
        if (duration > 0 && type.comp_349().method_5552(duration, amplifier) && !type.comp_349().method_5572(entity, amplifier)) return false;
        return --duration > 0;
    }

    @Override public String toString() { return type.method_40230().map(k -> k.method_29177().toString()).orElse("?") + " x" + amplifier + ", duration " + duration; }
}
