/** Stand-in for Minecraft's BillboardParticle (intermediary class_3940): a particle with a size. */
package net.minecraft;

public abstract class class_3940 extends class_703 {
    /**
     * Always starts at 0.1 in this stub, whereas Minecraft randomizes the starting size.
     */
    protected float field_17867 = 0.1F;

    protected class_3940(class_638 world, double x, double y, double z) { super(world, x, y, z); }

    protected class_3940(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    @Override public class_703 method_3087(float scale) { field_17867 *= scale; return super.method_3087(scale); }

    public float size() { return field_17867; }
}
