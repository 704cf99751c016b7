/** Stand-in for Minecraft's ItemModelGenerator (intermediary class_4915): hands item models to a consumer. */
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.function.BiConsumer;

public class class_4915 {
    private final BiConsumer<class_2960, JsonObject> models;

    /** models receives (model id "ns:item/path", model json). */
    public class_4915(BiConsumer<class_2960, JsonObject> models) { this.models = models; }

    /** Model of the item with the model's parent and each texture key set to "ns:item/path". */
    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        class_2960 modelId = class_2960.method_60655(id.method_12836(), "item/" + id.method_12832());
        JsonObject json = new JsonObject(), textures = new JsonObject();
        json.addProperty("parent", model.parent().toString());
        for (String key : model.textureKeys()) textures.addProperty(key, modelId.toString());
        json.add("textures", textures);
        models.accept(modelId, json);
    }
}
