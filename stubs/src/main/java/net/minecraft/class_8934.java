/** Stand-in for Minecraft's LootableInventory (intermediary class_8934): a container that gets a loot table. */
package net.minecraft;

public interface class_8934 {
    void method_54867(class_5321<class_52> lootTable, long seed);
}
