/** Stand-in for Minecraft's ParticleTextureSheet (intermediary class_3999): only identity matters here. */
package net.minecraft;

public final class class_3999 {
    public static final class_3999 field_17829 = new class_3999("particle_sheet");
    public static final class_3999 NO_RENDER = new class_3999("no_render");

    private final String name;

    private class_3999(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
