/** Stand-in for Minecraft's PacketCodecs (intermediary class_9135). */
package net.minecraft;

public final class class_9135 {
    private class_9135() {}

    public static final class_9139<class_2540, Integer> field_49675 = class_9139.method_56438((v, b) -> b.method_53002(v), class_2540::readInt);
    public static final class_9139<class_2540, Float> field_48552 = class_9139.method_56438((v, b) -> b.method_52941(v), class_2540::readFloat);
    public static final class_9139<class_2540, Integer> field_49674 = class_9139.method_56438((v, b) -> b.method_10804(v), class_2540::method_10816);
}
