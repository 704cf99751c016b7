/** Stand-in for Minecraft's SoundEvents (intermediary class_3417): the sounds the code names, registered in class_7923.field_41172. */
package net.minecraft;

public final class class_3417 {
    private class_3417() {}

    private static class_3414 of(String path) {
        class_2960 id = class_2960.method_60656(path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static final class_6880.class_6883<class_3414> field_15152 =
            class_2378.method_47985(class_7923.field_41172, class_2960.method_60656("entity.generic.explode"), class_3414.method_47908(class_2960.method_60656("entity.generic.explode")));
    public static final class_3414 field_14572 = of("weather.rain");
    public static final class_3414 field_15102 = of("block.fire.extinguish");
}
