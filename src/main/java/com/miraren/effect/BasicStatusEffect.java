/*
 * A status effect with only a category and colour, and no behaviour of its own.
 */
package com.miraren.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class BasicStatusEffect extends class_1291 {
    public BasicStatusEffect(class_4081 category, int color) {
        super(category, color);
    }
}
