/** Stand-in for Minecraft's ItemFrameEntity (intermediary class_1533): a held item and the block it hangs on. */
package net.minecraft;

public class class_1533 extends class_1297 {
    private class_1799 held = class_1799.field_8037;
    private class_2338 attached = class_2338.field_10980;

    public class_1533(class_1299<? extends class_1533> type, class_1937 world) { super(type, world); }
    @Override protected void method_5693(class_2945.class_9222 builder) {}

    public class_1799 heldStack() { return held; }
    public void setHeldStack(class_1799 stack) { held = stack; }
    public class_2338 attachedPos() { return attached; }

    /** Reads "Item" ({"id","count"}) and "TileX/Y/Z"; "Pos" is read by the entity. */
    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        held = class_1799.fromNbt(nbt.method_10562("Item"));
        attached = new class_2338(nbt.method_10550("TileX"), nbt.method_10550("TileY"), nbt.method_10550("TileZ"));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (!held.method_7960()) nbt.method_10566("Item", held.toNbt()); else nbt.method_10551("Item");
        nbt.method_10569("TileX", attached.method_10263()); nbt.method_10569("TileY", attached.method_10264()); nbt.method_10569("TileZ", attached.method_10260());
    }
}
