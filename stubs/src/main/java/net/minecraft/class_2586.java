/** Stand-in for Minecraft's BlockEntity (intermediary class_2586). */
package net.minecraft;

public class class_2586 {
    protected final class_2338 field_11867;
    private final class_2680 state;

    public class_2586(class_2338 pos, class_2680 state) { field_11867 = pos.method_10062(); this.state = state; }

    public class_2338 method_11016() { return field_11867; }
    public class_2680 method_11010() { return state; }
    /** Host: loads the block's NBT (structure placement). */
    public void readNbt(class_2487 nbt) {}
    /** Host: the block's NBT. */
    public class_2487 writeNbt() { return new class_2487(); }
}
