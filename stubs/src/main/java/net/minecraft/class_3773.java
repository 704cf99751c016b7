/** Stand-in for Minecraft's StructurePieceType (intermediary class_3773): an identity registered in class_7923.field_41146. */
package net.minecraft;

public class class_3773 {
    /** Host: type of {@link class_3443.Fill}, registered as minecraft:fill. */
    public static final class_3773 FILL = class_2378.method_10230(class_7923.field_41146, class_2960.method_60656("fill"), new class_3773());
}
