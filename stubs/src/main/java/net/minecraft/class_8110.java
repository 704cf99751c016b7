/** Stand-in for Minecraft's DamageType (intermediary class_8110): message id, scaling and exhaustion. */
package net.minecraft;

import com.google.gson.JsonObject;

public record class_8110(String msgId, String scaling, float exhaustion) {
    /** Host: reads a data/<ns>/damage_type/*.json file (message_id, scaling, exhaustion). */
    public static class_8110 fromJson(JsonObject json) {
        return new class_8110(json.get("message_id").getAsString(),
                json.has("scaling") ? json.get("scaling").getAsString() : "never",
                json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0F);
    }
}
