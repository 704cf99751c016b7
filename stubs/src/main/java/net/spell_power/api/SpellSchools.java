/** Stand-in for Spell Power's SpellSchools: the built-in schools, the school registry and its registration passes. */
package net.spell_power.api;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1291;
import net.minecraft.class_1320;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8111;

public final class SpellSchools {
    private static final Map<String, SpellSchool> SCHOOLS = new LinkedHashMap<>();
    /** Spell haste (base 100), registered as spell_power:haste in the attribute pass. */
    private static final class_1320 HASTE = new class_1320("attribute.name.spell_power.haste", 100).method_26829(true);
    private static class_6880<class_1320> haste;

    public static final SpellSchool GENERIC = register(createMagic(id("generic"), 0xC0C0C0));
    public static final SpellSchool HEALING = register(createMagic(id("healing"), 0x66FF66));
    public static final SpellSchool ARCANE = register(createMagic(id("arcane"), 0xCC66FF));
    public static final SpellSchool FIRE = register(createMagic(id("fire"), 0xFF6A00));
    public static final SpellSchool FROST = register(createMagic(id("frost"), 0x66CCFF));
    public static final SpellSchool LIGHTNING = register(createMagic(id("lightning"), 0xFFEE55));
    public static final SpellSchool SOUL = register(createMagic(id("soul"), 0x33DDCC));
    /** The physical schools' power is their attribute, as a magic school's: attack damage, and an owned ranged power. */
    public static final SpellSchool PHYSICAL_MELEE = register(withPower(new SpellSchool(SpellSchool.Archetype.MELEE,
            id("physical_melee"), 0xB0B0B0, class_8111.field_42320, class_5134.field_23721)));
    public static final SpellSchool PHYSICAL_RANGED = register(withPower(new SpellSchool(SpellSchool.Archetype.ARCHERY,
            id("physical_ranged"), 0xA07850, damageType(class_2960.method_60656("arrow")), attribute(id("physical_ranged")), null)));

    private SpellSchools() {}

    private static class_2960 id(String path) { return class_2960.method_60655("spell_power", path); }

    private static class_5321<class_8110> damageType(class_2960 id) { return class_5321.method_29179(class_7924.field_42534, id); }

    /** A MAGIC school owning a new power attribute (base 0) and a boost effect; its damage type key is its id. */
    public static SpellSchool createMagic(class_2960 id, int color) {
        return withPower(new SpellSchool(SpellSchool.Archetype.MAGIC, id, color, damageType(id), attribute(id), new class_1291(class_4081.field_18271, color) {}));
    }

    private static class_1320 attribute(class_2960 id) {
        return new class_1320("attribute.name." + id.method_12836() + "." + id.method_12832(), 0).method_26829(true);
    }

    private static SpellSchool withPower(SpellSchool school) {
        configureAsMagic(school);
        return school;
    }

    /** POWER: the school's own attribute. */
    public static void configureAsMagic(SpellSchool school) {
        school.addSource(SpellSchool.Trait.POWER, SpellSchool.Apply.ADD, query -> query.entity().method_45325(school.attributeEntry));
    }

    /** HASTE: spell haste / 100 - 1. */
    public static void configureSpellHaste(SpellSchool school) {
        school.addSource(SpellSchool.Trait.HASTE, SpellSchool.Apply.ADD, query -> query.entity().method_45325(haste) / 100 - 1);
    }

    /** Adds the school by id; a later one with the same id replaces it. */
    public static synchronized SpellSchool register(SpellSchool school) {
        SCHOOLS.put(school.id.toString(), school);
        return school;
    }

    /** The school registered under this id ("namespace:path"), or null. */
    public static synchronized SpellSchool getSchool(String id) { return SCHOOLS.get(id); }

    public static synchronized Collection<SpellSchool> all() { return List.copyOf(SCHOOLS.values()); }

    /**
     * Host: Spell Power's passes, run as the game bootstraps its attributes, status effects and potions
     * (before any entrypoint): the attributes, then the boost effects, then the potions (MAGIC schools but generic).
     */
    public static void registerContent() {
        haste = class_2378.method_47985(class_7923.field_41190, id("haste"), HASTE);
        for (var school : all()) if (school.ownedAttribute != null) school.registerAttribute();
        for (var school : all()) if (school.ownedBoostEffect != null) class_2378.method_10230(class_7923.field_41174, school.id, school.ownedBoostEffect);
        for (var school : all()) if (school.isMagicArchetype() && school != GENERIC && school.ownedBoostEffect != null) school.registerPotion();
    }
}
