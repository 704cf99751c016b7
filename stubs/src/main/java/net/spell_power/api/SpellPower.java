/** Stand-in for Spell Power's SpellPower: spell power and vulnerability queries. */
package net.spell_power.api;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.spell_power.api.statuseffects.VulnerabilityEffect;

public final class SpellPower {
    private SpellPower() {}

    public record Result(SpellSchool school, double baseValue, double criticalChance, double criticalDamage) {
        public double nonCriticalValue() { return baseValue; }
    }

    public record Vulnerability(float powerBaseMultiplier, float criticalChanceBonus, float criticalDamageBonus) {
        public static final Vulnerability none = new Vulnerability(0, 0, 0);

        public Vulnerability multiply(float factor) {
            return new Vulnerability(powerBaseMultiplier * factor, criticalChanceBonus * factor, criticalDamageBonus * factor);
        }

        public Vulnerability add(Vulnerability o) {
            return new Vulnerability(powerBaseMultiplier + o.powerBaseMultiplier, criticalChanceBonus + o.criticalChanceBonus,
                    criticalDamageBonus + o.criticalDamageBonus);
        }
    }

    /** The school's POWER, CRIT_CHANCE and CRIT_DAMAGE for the entity. */
    public static Result getSpellPower(SpellSchool school, class_1309 entity) {
        var query = new SpellSchool.QueryArgs(entity);
        return new Result(school, school.getValue(SpellSchool.Trait.POWER, query),
                school.getValue(SpellSchool.Trait.CRIT_CHANCE, query), school.getValue(SpellSchool.Trait.CRIT_DAMAGE, query));
    }

    /** Sum of getVulnerability(school, amplifier) over the entity's active effects that are VulnerabilityEffects. */
    public static Vulnerability getVulnerability(class_1309 entity, SpellSchool school) {
        Vulnerability sum = Vulnerability.none;
        for (class_1293 instance : entity.method_6088().values()) {
            if (instance.method_5579().comp_349() instanceof VulnerabilityEffect effect) {
                sum = sum.add(effect.getVulnerability(school, instance.method_5578()));
            }
        }
        return sum;
    }
}
