/** Stand-in for Minecraft's BrushableBlockEntity (intermediary class_8174): keeps its loot table and seed. */
package net.minecraft;

public class class_8174 extends class_2586 {
    public class_5321<class_52> lootTable;
    public long lootTableSeed;

    public class_8174(class_2338 pos, class_2680 state) { super(pos, state); }

    public void method_49216(class_5321<class_52> lootTable, long seed) { this.lootTable = lootTable; lootTableSeed = seed; }
    /**
     * Only the loot table and seed are read and written, while Minecraft's also keeps the found
     * item and hit direction.
     */
    @Override public void readNbt(class_2487 nbt) { if (nbt.method_10545("LootTable")) method_49216(key(nbt), nbt.method_10537("LootTableSeed")); }
    @Override public class_2487 writeNbt() { return nbt(lootTable, lootTableSeed); }

    static class_5321<class_52> key(class_2487 nbt) { return class_5321.method_29179(class_7924.field_50079, class_2960.method_60654(nbt.method_10558("LootTable"))); }
    static class_2487 nbt(class_5321<class_52> table, long seed) {
        class_2487 nbt = new class_2487();
        if (table != null) { nbt.method_10582("LootTable", table.method_29177().toString()); nbt.method_10544("LootTableSeed", seed); }
        return nbt;
    }
}
