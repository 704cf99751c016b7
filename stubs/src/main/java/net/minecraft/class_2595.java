/** Stand-in for Minecraft's ChestBlockEntity (intermediary class_2595): keeps its loot table and seed ("LootTable", "LootTableSeed"). */
package net.minecraft;

public class class_2595 extends class_2586 implements class_8934 {
    public class_5321<class_52> lootTable;
    public long lootTableSeed;

    public class_2595(class_2338 pos, class_2680 state) { super(pos, state); }

    @Override public void method_54867(class_5321<class_52> lootTable, long seed) { this.lootTable = lootTable; lootTableSeed = seed; }
    @Override public void readNbt(class_2487 nbt) { if (nbt.method_10545("LootTable")) method_54867(class_8174.key(nbt), nbt.method_10537("LootTableSeed")); }
    @Override public class_2487 writeNbt() { return class_8174.nbt(lootTable, lootTableSeed); }
}
