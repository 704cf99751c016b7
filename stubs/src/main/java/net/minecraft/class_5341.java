/** Stand-in for Minecraft's LootCondition (intermediary class_5341). */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {
    class_5342 method_29325();

    /** Host: a condition by its registered type, {"condition": "ns:id", ...its fields}. */
    Codec<class_5341> CODEC = class_2960.field_25139.comapFlatMap(id -> class_7923.field_41135.method_17966(id)
            .map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown loot condition type: " + id)),
            type -> class_7923.field_41135.method_10221(type))
            .dispatch("condition", class_5341::method_29325, class_5342::codec);

    @FunctionalInterface
    interface class_210 {
        class_5341 build();
    }
}
