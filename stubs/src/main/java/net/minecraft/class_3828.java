/** Stand-in for Minecraft's StructureProcessorType (intermediary class_3828), registered in class_7923.field_41161. */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.List;

@FunctionalInterface
public interface class_3828<P extends class_3491> {
    MapCodec<P> method_28005();

    /** Host: a processor type by its registered id. */
    Codec<class_3828<?>> TYPE_CODEC = class_2960.field_25139.comapFlatMap(id -> class_7923.field_41161.method_17966(id)
            .<DataResult<class_3828<?>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown processor type: " + id)),
            type -> class_7923.field_41161.method_10221(type));
    /** Host: one processor, {"processor_type": "ns:id", ...its fields}. */
    Codec<class_3491> CODEC = TYPE_CODEC.dispatch("processor_type", class_3491::type, class_3828::method_28005);
    /** Host: a processor list, {"processors": [...]}. */
    Codec<List<class_3491>> LIST_CODEC = CODEC.listOf().fieldOf("processors").codec();
}
