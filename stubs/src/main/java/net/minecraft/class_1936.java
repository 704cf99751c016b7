/** Stand-in for Minecraft's WorldAccess (intermediary class_1936): a world blocks and entities can be put into. */
package net.minecraft;

public interface class_1936 extends class_4538 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);
    boolean method_8649(class_1297 entity);
}
