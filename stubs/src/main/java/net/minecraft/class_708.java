/** Stand-in for Minecraft's AnimatedParticle (intermediary class_708): a color and a target color faded to in the second half of its life. */
package net.minecraft;

public class class_708 extends class_4003 {
    private boolean fading;
    private float fadeRed, fadeGreen, fadeBlue;

    protected class_708(class_638 world, double x, double y, double z, class_4002 sprites, float upwardsAcceleration) {
        super(world, x, y, z);
        this.field_3844 = upwardsAcceleration;
        this.field_28786 = 0.91F;
        method_18140(sprites);
    }

    public void method_3093(int rgb) { method_3084((rgb >> 16 & 255) / 255F, (rgb >> 8 & 255) / 255F, (rgb & 255) / 255F); }

    public void method_3092(int rgb) {
        fadeRed = (rgb >> 16 & 255) / 255F;
        fadeGreen = (rgb >> 8 & 255) / 255F;
        fadeBlue = (rgb & 255) / 255F;
        fading = true;
    }

    @Override public void method_3070() {
        super.method_3070();
        // Only the color eases here, while Minecraft's AnimatedParticle also fades alpha over this
        // half and updates its sprite each tick.
        if (fading && field_3866 > field_3847 / 2) {
            field_3861 += (fadeRed - field_3861) * 0.2F;
            field_3842 += (fadeGreen - field_3842) * 0.2F;
            field_3859 += (fadeBlue - field_3859) * 0.2F;
        }
    }

    @Override public class_3999 method_18122() { return class_3999.field_17829; }
}
