/** Stand-in for Minecraft's NoRenderParticle (intermediary class_3998): a particle that only ticks. */
package net.minecraft;

public class class_3998 extends class_703 {
    protected class_3998(class_638 world, double x, double y, double z) { super(world, x, y, z); }

    protected class_3998(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    @Override public class_3999 method_18122() { return class_3999.NO_RENDER; }
}
