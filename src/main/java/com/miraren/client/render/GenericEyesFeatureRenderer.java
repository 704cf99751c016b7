package com.miraren.client.render;

import net.minecraft.class_1308;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_4606;
import net.minecraft.class_583;

/**
 * Eyes feature renderer for any mob, drawing the given texture as an eyes layer.
 */
public class GenericEyesFeatureRenderer<T extends class_1308, M extends class_583<T>>
        extends class_4606<T, M> {
    private final class_1921 eyesLayer;
    public GenericEyesFeatureRenderer(class_3883<T, M> context, class_2960 texture) {
        super(context);
        // Built once in the constructor, so method_23193 returns the same layer instance on every
        // call for this renderer.
        this.eyesLayer = class_1921.method_23026(texture);
    }

    @Override
    public class_1921 method_23193() {
        return eyesLayer;
    }
}
