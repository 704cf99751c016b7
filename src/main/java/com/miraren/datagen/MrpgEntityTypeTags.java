/*
 * Fills the mod's entity type tags that mark mobs as immune, resistant or weak to its effects.
 * Bleeding immunity comes only from optional references to other tags. Every other tag lists
 * entity types through MrpgTagBuilders.addOptional, which receives the entity registry and the
 * types. One type appears in both RESISTANT_TO_WATER and STUN_IMMUNE, so the same mob can land in
 * more than one tag.
 */
package com.miraren.datagen;

import com.miraren.util.tags.MRPGCEntityTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public class MrpgEntityTypeTags extends FabricTagProvider.EntityTypeTagProvider {
    public MrpgEntityTypeTags(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Mobs that will not bleed
        this.getOrCreateTagBuilder(MRPGCEntityTags.BLEEDING_IMMUNE)
                .addOptionalTag(class_2960.method_60655("spell_engine", "mechanical"))
                .addOptionalTag(class_2960.method_60656("undead"));

        // Mobs that won't be poisoned
        MrpgTagBuilders.addOptional(getOrCreateTagBuilder(MRPGCEntityTags.POISON_IMMUNE), class_7923.field_41177,
                class_1299.field_49148, class_1299.field_6145);

        // Mobs resistant to water attacks
        MrpgTagBuilders.addOptional(getOrCreateTagBuilder(MRPGCEntityTags.RESISTANT_TO_WATER), class_7923.field_41177,
                class_1299.field_6086, class_1299.field_6118, class_1299.field_6123);

        // Mobs immune to stuns, plus any mob in the common bosses tag
        MrpgTagBuilders.addOptional(getOrCreateTagBuilder(MRPGCEntityTags.STUN_IMMUNE), class_7923.field_41177,
                class_1299.field_6116, class_1299.field_6119, class_1299.field_6086, class_1299.field_38095)
                .addOptionalTag(class_2960.method_60655("c", "bosses"));

        // The weak-to-earth tag holds a single entity type and no tag references.
        MrpgTagBuilders.addOptional(getOrCreateTagBuilder(MRPGCEntityTags.WEAK_TO_EARTH), class_7923.field_41177,
                class_1299.field_47244);

        // The weak-to-water tag lists two types, and like the other weakness tag it has no tag
        // references.
        MrpgTagBuilders.addOptional(getOrCreateTagBuilder(MRPGCEntityTags.WEAK_TO_WATER), class_7923.field_41177,
                class_1299.field_6091, class_1299.field_6099);
    }
}
