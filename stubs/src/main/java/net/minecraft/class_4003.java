/** Stand-in for Minecraft's SpriteBillboardParticle (intermediary class_4003): remembers the sprite provider it was given. */
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    protected class_4002 sprites;

    protected class_4003(class_638 world, double x, double y, double z) { super(world, x, y, z); }

    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    public void method_18140(class_4002 provider) { sprites = provider; }
    public void method_18142(class_4002 provider) { if (!field_3843) sprites = provider; }

    public class_4002 sprites() { return sprites; }
}
