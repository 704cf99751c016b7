/** Stand-in for Spell Engine's SpellRegistry: the "spell_engine:spell" dynamic registry of the host. */
package net.spell_engine.api.spell.registry;

import java.util.stream.Stream;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.stub.Tags;
import net.spell_engine.api.spell.Spell;

public final class SpellRegistry {
    public static final class_5321<class_2378<Spell>> KEY = class_5321.method_29180(class_2960.method_60655("spell_engine", "spell"));
    private static final class_2378<Spell> HOST = class_5455.HOST.getOrCreate(KEY);

    private SpellRegistry() {}

    public static class_2378<Spell> from(class_1937 world) { return world.method_30349().method_30530(KEY); }

    public static Stream<class_6880.class_6883<Spell>> stream(class_1937 world) { return from(world).stream(); }

    /** Host: registers a spell in the host's registry and rebinds its tags (data/<ns>/tags/spell/*.json). */
    public static class_6880.class_6883<Spell> register(class_2960 id, Spell spell) {
        var entry = class_2378.method_47985(HOST, id, spell);
        Tags.load(HOST);
        return entry;
    }
}
