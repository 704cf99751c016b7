/** Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, damage, death message, attributes, effects, equipment. */
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.stub.Host;

public class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    /** Ticks of invulnerability left: a hit is ignored while it is above 0; a hit that lands sets it to 10. */
    public int field_6008;
    /** Host: the death message text once the entity died (null while alive). */
    public String deathMessage;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    @Override protected void method_5693(class_2945.class_9222 builder) {}
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805() || field_6008 > 0) return false;
        method_6033(health - amount);
        field_6008 = 10;
        if (health <= 0) {
            deathMessage = source.method_5506(this).getString();
            Host.message(deathMessage);
            if (!(this instanceof class_1657)) method_31472();
        }
        return true;
    }

    /** Any attribute gets an instance on first use, starting at its default value. */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attribute == null ? null : attributes.computeIfAbsent(attribute, class_1324::new);
    }
    public double method_45325(class_6880<class_1320> attribute) { return method_5996(attribute).method_6194(); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public boolean method_6084(class_1304 slot) { return !method_6118(slot).method_7960(); }

    public Map<class_6880<class_1291>, class_1293> method_6088() { return effects; }
    public Collection<class_1293> method_6026() { return effects.values(); }
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }

    /** Adds the effect, or upgrades a present one (higher amplifier, or same amplifier and longer); then onApplied runs. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        if (old != null && (effect.method_5578() < old.method_5578()
                || effect.method_5578() == old.method_5578() && effect.method_5584() <= old.method_5584())) return false;
        if (old != null) modifiers(old, false);
        effects.put(effect.method_5579(), effect);
        modifiers(effect, true);
        effect.method_5579().comp_349().method_52520(this, effect.method_5578());
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 old = effects.remove(effect);
        if (old != null) modifiers(old, false);
        return old != null;
    }

    private void modifiers(class_1293 effect, boolean add) {
        effect.method_5579().comp_349().modifiers.forEach((attribute, m) -> {
            class_1324 instance = method_5996(attribute);
            instance.remove(m.comp_2447());
            if (add) instance.add(new class_1322(m.comp_2447(), m.comp_2449() * (effect.method_5578() + 1), m.comp_2450()));
        });
        if (health > method_6063()) health = method_6063();
    }

    /** Invulnerability counts down, then each effect updates (a false update or an expired duration removes it). */
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) field_6008--;
        for (class_1293 effect : List.copyOf(effects.values())) {
            if (effects.get(effect.method_5579()) != effect) continue;
            if (!effect.tick(this) && effects.get(effect.method_5579()) == effect) method_6016(effect.method_5579());
        }
    }
}
