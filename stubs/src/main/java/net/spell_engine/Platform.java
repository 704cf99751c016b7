/** Stand-in for Spell Engine's Platform helpers. */
package net.spell_engine;

import java.util.Collection;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class Platform {
    private Platform() {}

    /** The players that see the entity: here, every player of its server world. */
    public static Collection<class_3222> tracking(class_1297 entity) {
        return entity.method_37908() instanceof class_3218 world ? List.copyOf(world.method_18456()) : List.of();
    }
}
