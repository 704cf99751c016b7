/** Stand-in for Spell Engine's CombatEvents: the entity evasion event. */
package net.spell_engine.api.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class CombatEvents {
    private CombatEvents() {}

    /** Fired when an entity evades an attack; the host fires it with ENTITY_EVASION.invoker().onEvasion(args). */
    public static final Event<EntityEvasion> ENTITY_EVASION = EventFactory.createArrayBacked(EntityEvasion.class,
            listeners -> args -> { for (EntityEvasion l : listeners) l.onEvasion(args); });

    public interface EntityEvasion {
        void onEvasion(Args args);

        record Args(class_1309 entity, class_1282 source) {}
    }
}
