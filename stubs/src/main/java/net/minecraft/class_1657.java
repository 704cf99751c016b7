/** Stand-in for Minecraft's PlayerEntity (intermediary class_1657): a named living entity with player eye height. */
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;

    protected class_1657(class_1937 world, String name) { super(class_1299.field_6097, world); this.name = name; }

    @Override public float method_5751() { return 1.62F; }
    @Override public class_2561 method_5476() { return class_2561.method_43470(name); }
}
