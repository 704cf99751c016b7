/** Stand-in for Spell Engine's ArrowHelper: transfers a spell to a shot arrow and records the call. */
package net.spell_engine.internals.delivery.arrow;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;

public final class ArrowHelper {
    private ArrowHelper() {}

    /** One onArrowShot call; trackers = how many players the supplier gave. */
    public record Shot(ArrowExtension arrow, class_1309 shooter, class_6880<Spell> spell, int trackers) {}

    /** Host: every onArrowShot call, in order. */
    public static final List<Shot> SHOTS = new CopyOnWriteArrayList<>();

    public static void onArrowShot(ArrowExtension arrow, class_1309 shooter, class_6880<Spell> spell,
            Supplier<? extends Collection<class_3222>> tracking) {
        arrow.getCarriedSpells().add(spell);
        SHOTS.add(new Shot(arrow, shooter, spell, tracking.get().size()));
    }
}
