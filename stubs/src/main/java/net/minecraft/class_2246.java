/** Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the code and the host name. */
package net.minecraft;

import java.util.function.BiFunction;

public final class class_2246 {
    private class_2246() {}

    private static final class_265 PATH = new class_265(0, 0, 0, 1, 15 / 16.0, 1);

    private static class_2248 of(String path, class_265 shape, BiFunction<class_2338, class_2680, class_2586> entity, class_2769<?>... props) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(path), new class_2248(shape, entity, props));
    }
    private static class_2248 cube(String path) { return of(path, class_265.FULL, null); }

    public static final class_2248 field_10124 = of("air", class_265.EMPTY, null);
    public static final class_2248 field_10340 = cube("stone");
    public static final class_2248 field_10566 = cube("dirt");
    /**
     * In Minecraft grass_block, podzol and mycelium carry a snowy property and farmland a moisture
     * one; these stub blocks get none, so each has a single state.
     */
    public static final class_2248 field_10219 = cube("grass_block");
    public static final class_2248 field_10382 = of("water", class_265.EMPTY, null);
    public static final class_2248 field_10033 = cube("glass");
    public static final class_2248 field_10102 = cube("sand");
    public static final class_2248 field_10056 = cube("stone_bricks");
    /**
     * Minecraft's chest has three state properties, chest type among them; this stub passes two.
     */
    public static final class_2248 field_10034 = of("chest", new class_265(1 / 16.0, 0, 1 / 16.0, 15 / 16.0, 14 / 16.0, 15 / 16.0),
            class_2595::new, class_2741.field_12481, class_2741.field_12508);
    public static final class_2248 field_42728 = of("suspicious_sand", class_265.FULL, class_8174::new);
    public static final class_2248 field_10194 = of("dirt_path", PATH, null);
    public static final class_2248 field_10362 = of("farmland", PATH, null);
    public static final class_2248 field_10520 = cube("podzol");
    public static final class_2248 field_10402 = cube("mycelium");
    public static final class_2248 field_37576 = cube("mud");
    public static final class_2248 field_37547 = cube("muddy_mangrove_roots");
    public static final class_2248 field_10255 = cube("gravel");
    public static final class_2248 field_10460 = cube("clay");
    public static final class_2248 field_28681 = cube("moss_block");
    public static final class_2248 field_28685 = cube("rooted_dirt");
    public static final class_2248 field_10253 = cube("coarse_dirt");
    public static final class_2248 field_10445 = cube("cobblestone");
    public static final class_2248 field_9989 = cube("mossy_cobblestone");
    public static final class_2248 field_28888 = cube("deepslate");
    public static final class_2248 field_27114 = cube("calcite");
    public static final class_2248 field_27165 = cube("tuff");
    public static final class_2248 field_28049 = cube("dripstone_block");
}
