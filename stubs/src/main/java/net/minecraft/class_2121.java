/** Stand-in for Minecraft's GlowItemFrameEntity (intermediary class_2121). */
package net.minecraft;

public class class_2121 extends class_1533 {
    public class_2121(class_1299<? extends class_1533> type, class_1937 world) { super(type, world); }
}
