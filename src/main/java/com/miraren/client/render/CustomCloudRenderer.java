package com.miraren.client.render;

import com.miraren.entity.CustomCloudEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Renderer class for the {@link CustomCloudEntity}.
 * <p>
 * The entity supplies no texture.
 */
public class CustomCloudRenderer extends class_897<CustomCloudEntity> {
    public CustomCloudRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(CustomCloudEntity entity) {
        // The entity supplies no texture, so this always returns null instead of an identifier.
        return null;
    }
}
