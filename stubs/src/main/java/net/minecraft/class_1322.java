/** Stand-in for Minecraft's EntityAttributeModifier (intermediary class_1322) and its Operation (class_1323). */
package net.minecraft;

import com.google.gson.annotations.SerializedName;

public record class_1322(class_2960 comp_2447, double comp_2449, class_1323 comp_2450) {
    /** Stand-in for EntityAttributeModifier.Operation (config files name them add_value, add_multiplied_base, add_multiplied_total). */
    public enum class_1323 {
        @SerializedName("add_value") field_6328,
        @SerializedName("add_multiplied_base") field_6330,
        @SerializedName("add_multiplied_total") field_6331
    }
}
