/** Stand-in for Spell Power's SpellSchools: the built-in schools and the school registry. */
package net.spell_power.api;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8111;

public final class SpellSchools {
    private static final Map<String, SpellSchool> SCHOOLS = new LinkedHashMap<>();
    /** Schools enrolled in the spell haste tables by {@link #configureSpellHaste}. */
    public static final Set<SpellSchool> HASTE_SCHOOLS = new LinkedHashSet<>();

    public static final SpellSchool GENERIC = magic("generic", 0xC0C0C0);
    public static final SpellSchool HEALING = magic("healing", 0x66FF66);
    public static final SpellSchool ARCANE = magic("arcane", 0xCC66FF);
    public static final SpellSchool FIRE = magic("fire", 0xFF6A00);
    public static final SpellSchool FROST = magic("frost", 0x66CCFF);
    public static final SpellSchool LIGHTNING = magic("lightning", 0xFFEE55);
    public static final SpellSchool SOUL = magic("soul", 0x33DDCC);
    public static final SpellSchool PHYSICAL_MELEE = register(new SpellSchool(SpellSchool.Archetype.MELEE,
            id("physical_melee"), 0xB0B0B0, class_8111.field_42320, class_5134.field_23721));
    public static final SpellSchool PHYSICAL_RANGED = register(new SpellSchool(SpellSchool.Archetype.ARCHERY,
            id("physical_ranged"), 0xA07850, damageType(class_2960.method_60656("arrow"))));

    private SpellSchools() {}

    private static class_2960 id(String path) { return class_2960.method_60655("spell_power", path); }

    /** A magic school with its own "spell_power:<name>" power attribute and damage type key. */
    private static SpellSchool magic(String name, int color) {
        return register(new SpellSchool(SpellSchool.Archetype.MAGIC, id(name), color, damageType(id(name))));
    }

    private static class_5321<class_8110> damageType(class_2960 id) { return class_5321.method_29179(class_7924.field_42534, id); }

    /** Adds the school (by id; a later one with the same id replaces it) and registers an owned attribute under the school's id. */
    public static synchronized SpellSchool register(SpellSchool school) {
        if (school.ownAttribute != null && school.attribute.method_40230().isEmpty()) {
            school.attribute = class_7923.field_41190.method_55841(school.id)
                    .orElseGet(() -> class_2378.method_47985(class_7923.field_41190, school.id, school.ownAttribute));
        }
        SCHOOLS.put(school.id.toString(), school);
        return school;
    }

    /** The school registered under this id ("namespace:path"), or null. */
    public static synchronized SpellSchool getSchool(String id) { return SCHOOLS.get(id); }

    public static synchronized Collection<SpellSchool> all() { return List.copyOf(SCHOOLS.values()); }

    public static synchronized void configureSpellHaste(SpellSchool school) { HASTE_SCHOOLS.add(school); }
}
