/*
 * Builds an entity type of size 1 by 1 whose instances come from this class's constructor, and
 * register puts that type into class_7923.field_41177 under the mod id for NAME. The tracked-data
 * and NBT overrides are empty, so the entity adds no synced or saved fields beyond what class_1297
 * keeps.
 */
package com.miraren.entity;

import com.miraren.MRPGCMod;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_7923;

/**
 * A cloud entity that only exists to be drawn by its renderer; it has no behaviour of its own.
 */
public class CustomCloudEntity extends class_1297 {
    public static final String NAME = "custom_cloud";
    /**
     * The same NAME string is passed to method_5905 and used as the registry path in register, so
     * renaming it changes both.
     */
    public static final class_1299<CustomCloudEntity> TYPE = class_1299.class_1300
            .<CustomCloudEntity>method_5903(CustomCloudEntity::new, class_1311.field_17715)
            .method_17687(1.0F, 1.0F).method_5905(NAME);

    public CustomCloudEntity(class_1299<? extends CustomCloudEntity> type, class_1937 world) {
        super(type, world);
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41177, MRPGCMod.id(NAME), TYPE);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}
