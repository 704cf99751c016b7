/** Stand-in for Minecraft's FluidState (intermediary class_3610): water or nothing. */
package net.minecraft;

public final class class_3610 {
    public static final class_3610 EMPTY = new class_3610(false), WATER = new class_3610(true);
    private final boolean water;

    private class_3610(boolean water) { this.water = water; }

    public boolean method_15769() { return !water; }
    public boolean method_15767(class_6862<class_3611> tag) { return water && tag.comp_327().equals(class_2960.method_60656("water")); }
    /** Host: whether this is water. */
    public boolean isWater() { return water; }
}
