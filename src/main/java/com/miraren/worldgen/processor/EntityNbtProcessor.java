package com.miraren.worldgen.processor;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

/** Opt-in for structure block processors to modify the nbt of entities
 *  placed with a structure. */
public interface EntityNbtProcessor {

    /** Placement settings of the structure being placed on this thread. */
    ThreadLocal<class_3492> PLACING = new ThreadLocal<>();

    void processEntity(class_5425 world, class_2487 nbt, class_5819 random);

    /**
     * Does nothing unless PLACING is set on the current thread. Each processor's random comes from
     * the settings for the entity's block position.
     */
    static void apply(class_5425 world, class_2487 nbt) {
        class_3492 settings = PLACING.get();
        if (settings == null) return;
        class_2338 pos = class_2338.field_10980;
        // Reads "Pos" as a list of tag type 6 (double). Any size other than 3 leaves pos at its
        // initial value.
        class_2499 posTag = nbt.method_10554("Pos", 6);
        if (posTag.size() == 3) {
            pos = class_2338.method_49637(posTag.method_10611(0),
                    posTag.method_10611(1), posTag.method_10611(2));
        }
        // Only processors in these settings that implement this interface are run, in list order.
        for (class_3491 processor : settings.method_16182()) {
            if (processor instanceof EntityNbtProcessor entityProcessor) {
                entityProcessor.processEntity(world, nbt, settings.method_15115(pos));
            }
        }
    }
}
