/** Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and potion contents. */
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    /** Host: the potion contents component (null when none). */
    public class_1844 potionContents;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public boolean method_31573(class_6862<class_1792> tag) { return !method_7960() && item.method_40131().method_40220(tag); }
    public class_2561 method_7964() { return class_2561.method_43471(method_7909().method_7876()); }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.potionContents = potionContents;
        return copy;
    }

    /** Host: {"id": item id, "count": n} (an empty stack gives an empty compound). */
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        if (method_7960()) return nbt;
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        nbt.method_10569("count", count);
        return nbt;
    }

    /** Host: the stack of {"id", "count"} (count 1 when absent); empty for an unknown item. */
    public static class_1799 fromNbt(class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
        return item == null ? field_8037 : new class_1799(item, nbt.method_10545("count") ? nbt.method_10550("count") : 1);
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
