/** Stand-in for Minecraft's LootConditionType (intermediary class_5342), registered in class_7923.field_41135. */
package net.minecraft;

import com.mojang.serialization.MapCodec;

public record class_5342(MapCodec<? extends class_5341> codec) {
}
