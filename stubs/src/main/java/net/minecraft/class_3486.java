/** Stand-in for Minecraft's FluidTags (intermediary class_3486). */
package net.minecraft;

public final class class_3486 {
    private class_3486() {}
    private static final class_5321<class_2378<class_3611>> KEY = class_5321.method_29180(class_2960.method_60656("fluid"));
    private static class_6862<class_3611> of(String path) { return class_6862.method_40092(KEY, class_2960.method_60656(path)); }

    public static final class_6862<class_3611> field_15517 = of("water");
}
