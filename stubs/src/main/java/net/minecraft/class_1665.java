/** Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665): arrow stack, weapon, tracked flags byte and water drag. */
package net.minecraft;

public abstract class class_1665 extends class_1297 {
    private static final class_2940<Byte> field_7573 = class_2945.method_12791(class_1665.class, class_2943.field_13319);
    private class_1799 stack = class_1799.field_8037;
    private class_1799 weapon;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, world);
        method_5814(x, y, z);
        this.stack = stack.method_7972();
        this.weapon = weapon == null ? null : weapon.method_7972();
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world, stack, weapon);
    }

    @Override protected void method_5693(class_2945.class_9222 builder) { builder.method_56912(field_7573, (byte) 0); }

    @Override public class_1799 method_59958() { return weapon; }

    /** Velocity along (x, y, z) at the given speed (the divergence is not applied). */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        method_18799(new class_243(x, y, z).method_1029().method_1021(speed));
    }

    /** Water drag of the projectile. */
    protected float method_7436() { return 0.6F; }

    /** Moves by the velocity, then slows by the water drag in water and by 0.99 in air. */
    @Override
    public void method_5773() {
        super.method_5773();
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        method_18799(v.method_1021(method_5799() ? method_7436() : 0.99F));
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("item")) stack = class_1799.fromNbt(nbt.method_10562("item"));
        weapon = nbt.method_10545("weapon") ? class_1799.fromNbt(nbt.method_10562("weapon")) : null;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10566("item", stack.toNbt());
        if (weapon != null) nbt.method_10566("weapon", weapon.toNbt());
    }
}
