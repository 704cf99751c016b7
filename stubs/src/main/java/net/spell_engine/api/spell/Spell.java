/** Stand-in for Spell Engine's Spell: the plain data of a spell (only the parts the callers read). */
package net.spell_engine.api.spell;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1304;
import net.spell_power.api.SpellSchool;

public class Spell {
    public SpellSchool school;
    public int tier;
    public float range;
    public List<Impact> impacts = new ArrayList<>();
    public Target target;

    /** One effect of the spell; the stand-in only records that impacts were performed. */
    public static class Impact {
        public String action;
    }

    public static class Target {
        public Beam beam;

        public static class Beam {
            public enum Luminance { LOW, MEDIUM, HIGH }

            public String texture_id = "spell_engine:textures/entity/beam.png";
            public long color_rgba = 0xFFFFFFFFL;
            public long inner_color_rgba = 0xFFFFFFFFL;
            public Luminance luminance = Luminance.HIGH;
            public float flow = 1;
            public float width = 0.1F;
        }
    }

    /** A condition on an entity, checked by SpellTarget.evaluate (null fields always pass). */
    public static class TargetCondition {
        /** A PatternMatching pattern for the entity type ("#tag", "id", "~regex"). */
        public String entity_type;
        /** Health / max health must lie in [health_percent_above, health_percent_below]. */
        public float health_percent_above = 0;
        public float health_percent_below = 1;
    }

    public static class Trigger {
        public enum Type { ARROW_SHOT, ARROW_IMPACT, MELEE_IMPACT, SPELL_CAST }
        public enum Stage { PRE, POST }

        public Type type;
        public Stage stage = Stage.POST;
        public float chance = 1;
        public List<TargetCondition> caster_conditions;
        public class_1304 equipment_condition;
        public String weapon_condition;
        public ArrowShot arrow_shot;

        public static class ArrowShot {
            public Boolean from_spell;
        }
    }
}
