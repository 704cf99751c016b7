/** Stand-in for Minecraft's Particle (intermediary class_703): position, velocity, color, age; ticks and dies, renders nothing. */
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858, field_3838, field_3856;
    protected double field_3874, field_3854, field_3871;
    protected double field_3852, field_3869, field_3850;
    protected boolean field_3843;
    protected boolean field_3862;
    protected int field_3866, field_3847;
    protected float field_3844;
    protected float field_28786 = 0.98F;
    protected final class_5819 field_3840 = class_5819.method_43047();
    protected float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F, field_3841 = 1.0F;
    protected float width = 0.2F, height = 0.2F;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
        // Plain default lifetime of the stand-in: 20..39 ticks.
        this.field_3847 = 20 + field_3840.method_43048(20);
    }

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
    }

    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        // Unlike Minecraft's tick, there is no extra 0.7 horizontal damping when the particle is
        // on the ground.
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    /**
     * Minecraft's Particle.move clips the motion against nearby block shapes and sets on-ground,
     * but this stub only adds the deltas, so particles pass through blocks.
     */
    public void method_3069(double dx, double dy, double dz) {
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    public abstract class_3999 method_18122();

    public void method_3077(int maxAge) { field_3847 = maxAge; }
    public void method_3085() { field_3843 = true; }
    public boolean alive() { return !field_3843; }
    public class_703 method_3087(float scale) { method_3080(0.2F * scale, 0.2F * scale); return this; }
    public void method_3080(float width, float height) { this.width = width; this.height = height; }
    public void method_3084(float red, float green, float blue) { field_3861 = red; field_3842 = green; field_3859 = blue; }
    /**
     * This stub always returns 0, while Minecraft's returns the packed light at the particle's
     * block position.
     */
    protected int method_3068(float tint) { return 0; }

    // Host readers.
    public double x() { return field_3874; }
    public double y() { return field_3854; }
    public double z() { return field_3871; }
    public int age() { return field_3866; }
    public int maxAge() { return field_3847; }
    public float alpha() { return field_3841; }
    public float red() { return field_3861; }
    public float green() { return field_3842; }
    public float blue() { return field_3859; }
    /** Color as 0xRRGGBB. */
    public int rgb() { return channel(field_3861) << 16 | channel(field_3842) << 8 | channel(field_3859); }

    private static int channel(float f) { return Math.round(Math.max(0, Math.min(1, f)) * 255); }
}
