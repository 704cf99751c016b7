/** Stand-in for Spell Engine's SpellContainerHelper: spell containers of items, set by the host per item. */
package net.spell_engine.api.spell.container;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class SpellContainerHelper {
    private static final Map<class_1792, SpellContainer> BY_ITEM = new ConcurrentHashMap<>();

    private SpellContainerHelper() {}

    /** Host: every stack of the item holds this container. */
    public static void register(class_1792 item, SpellContainer container) { BY_ITEM.put(item, container); }

    /** The container of the stack's item, or null (also for empty stacks). */
    public static SpellContainer containerFromItemStack(class_1799 stack) {
        return stack == null || stack.method_7960() ? null : BY_ITEM.get(stack.method_7909());
    }
}
