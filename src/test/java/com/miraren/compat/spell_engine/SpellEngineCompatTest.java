/*
 * Tests the Spell Engine compat on a host booted once for the class, with a stash status effect,
 * two arcane spells and a mob z shared by all tests. It covers mob evasion and its attribute, and
 * stashed spells fired by a mob's arrow shot together with the trigger checks. It also covers cast
 * distance and cast-time hooks, the spells_available loot condition, and beam and spin packets
 * reaching the client renderers.
 */
package com.miraren.compat.spell_engine;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.miraren.compat.player_animator.api.*;
import com.miraren.compat.spell_engine.client.effect.*;
import com.miraren.compat.spell_engine.network.*;
import com.miraren.effect.MRPGCEffects;
import com.miraren.network.MRPGCNetworking;
import com.mojang.serialization.JsonOps;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.*;
import net.minecraft.stub.*;
import net.spell_engine.api.effect.*;
import net.spell_engine.api.entity.*;
import net.spell_engine.api.event.*;
import net.spell_engine.api.spell.*;
import net.spell_engine.api.spell.Spell.Trigger;
import net.spell_engine.api.spell.container.*;
import net.spell_engine.api.spell.registry.*;
import net.spell_engine.client.render.*;
import net.spell_engine.internals.delivery.*;
import net.spell_engine.internals.delivery.arrow.*;
import net.spell_engine.internals.impact.*;
import net.spell_power.api.SpellSchools;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;

/** Job 10: Spell Engine compat: evasion, stash, cast conditions, loot, particles, mob beams and spins. */
class SpellEngineCompatTest {
    /**
     * S is a status effect that is also a SpellStash; its list l is replaced before each shot, so
     * one instance serves every case.
     */
    static class S extends class_1291 implements SpellStash {
        List<Entry> l;
        S() { super(class_4081.field_18272, 0); }
        public List<Entry> getStashedSpells() { return l; }
    }
    static final S STASH = new S();
    static class_6880<class_1291> ref;
    static class_6880<Spell> a;
    static class_1642 z;
    static class_1667 arw;

    static class_2960 id(String p) { return class_2960.method_60655("miraren", p); }

    /**
     * Registers an arcane spell with a beam target at the given tier; the loot tests select the
     * two spells by their tiers 9137 and 9138.
     */
    static class_6880<Spell> spell(String n, int tier) {
        Spell s = new Spell();
        s.school = SpellSchools.ARCANE;
        s.tier = tier;
        (s.target = new Spell.Target()).beam = new Spell.Target.Beam();
        return SpellRegistry.register(id(n), s);
    }

    @BeforeAll
    static void boot() {
        Host.boot();
        ref = class_2378.method_47985(class_7923.field_41174, id("tc_stash"), STASH);
        a = spell("tc_a", 9137);
        spell("tc_b", 9138);
        (z = new class_1642(Host.server())).method_5814(0, 64, -37);
    }

    @Test
    void evadingMobDodgesButPlayerDoesNot() {
        for (class_1309 e : List.of(z, Host.player())) CombatEvents.ENTITY_EVASION.invoker().onEvasion(new CombatEvents.EntityEvasion.Args(e, null));
        Host.tick(1);
        // An evasion event makes z play the dodge animation on the DODGE layer, while the host
        // player gets none.
        assertEquals(MobEvasion.DODGE_ANIMATION, MobAnimations.playing(z.method_5628(), MobAnimationLayer.DODGE));
        assertNull(MobAnimations.playing(Host.player().method_5628(), MobAnimationLayer.DODGE));
        assertTrue(MobEvasion.setEvasionChance(z, 0.25));
        // A chance of 0.25 is stored as an attribute value of 125 and read back as 0.25.
        assertEquals(125, z.method_45325(SpellEngineAttributes.EVASION_CHANCE.entry));
        assertEquals(0.25, MobEvasion.getEvasionChance(z));
        assertInstanceOf(PoisonParticles.class, CustomParticleStatusEffect.spawner(MRPGCEffects.FATAL_POISON.effect));
        assertInstanceOf(SoakedParticles.class, CustomParticleStatusEffect.spawner(MRPGCEffects.SOAKED.effect));
    }

    /**
     * shot sets up an ARROW_SHOT trigger changed by c, puts one stash entry for spell a with the
     * given consume count and mode, and applies the stash effect at amplifier amp. It reports
     * whether the shot added a performed impact or an arrow shot.
     */
    static boolean shot(Consumer<Trigger> c, int amp, int consume, boolean any, boolean transfer, boolean fromSpell) {
        Trigger t = new Trigger();
        t.type = Trigger.Type.ARROW_SHOT;
        c.accept(t);
        STASH.l = List.of(new SpellStash.Entry(a, List.of(t), consume, any, transfer ? SpellStash.ImpactMode.TRANSFER : SpellStash.ImpactMode.PERFORM, false));
        z.method_6016(ref);
        z.method_6092(new class_1293(ref, 99, amp));
        int n = n();
        MobStashHelper.onMobArrowShot(z, arw = new class_1667(Host.server(), z, new class_1799(class_1802.field_8107), new class_1799(class_1802.field_8399)), fromSpell);
        return n() > n;
    }

    static int n() { return SpellImpacts.PERFORMED.size() + ArrowHelper.SHOTS.size(); }

    static boolean fires(Consumer<Trigger> c) { return shot(c, 0, 0, false, false, false); }

    @Test
    void stashedSpellFiresOnShotAndConsumesStacks() {
        // With amplifier 2 and a consume count of 2, the spell fires and the amplifier drops to 0.
        assertTrue(shot(t -> {}, 2, 2, false, false, false));
        assertEquals(id("tc_a"), SpellImpacts.PERFORMED.get(SpellImpacts.PERFORMED.size() - 1).spellId());
        assertEquals(0, z.method_6112(ref).method_5578());
        // With amplifier 0 and consume 2, nothing fires and the effect stays. With the any flag
        // set, the same shot fires and the effect is gone.
        assertFalse(shot(t -> {}, 0, 2, false, false, false));
        assertTrue(z.method_6059(ref));
        assertTrue(shot(t -> {}, 0, 2, true, false, false));
        assertFalse(z.method_6059(ref));
        // In TRANSFER mode the shot arrow carries spell a.
        assertTrue(shot(t -> {}, 0, 1, false, true, false));
        assertEquals(List.of(a), ((ArrowExtension) arw).getCarriedSpells());
    }

    @Test
    void triggerBranches() {
        // A trigger fails at the PRE stage, with another trigger type, with chance 0 and with a
        // caster condition naming another entity type. It passes when the condition names z's own
        // type.
        assertFalse(fires(t -> t.stage = Trigger.Stage.PRE));
        assertFalse(fires(t -> t.type = Trigger.Type.ARROW_IMPACT));
        assertFalse(fires(t -> t.chance = 0));
        assertFalse(fires(t -> t.caster_conditions = List.of(new Spell.TargetCondition() {{ entity_type = "minecraft:arrow"; }})));
        assertTrue(fires(t -> t.caster_conditions = List.of(new Spell.TargetCondition() {{ entity_type = "minecraft:zombie"; }})));
        // An equipment condition fails until z holds an item registered with a spell container.
        // The weapon condition matches the crossbow stack given to the arrow, not a bow.
        assertFalse(fires(t -> t.equipment_condition = class_1304.field_6173));
        SpellContainerHelper.register(class_1802.field_8547, new SpellContainer(List.of("miraren:tc_a")));
        z.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8547));
        assertTrue(fires(t -> t.equipment_condition = class_1304.field_6173));
        assertFalse(fires(t -> t.weapon_condition = "minecraft:bow"));
        assertTrue(fires(t -> t.weapon_condition = "minecraft:crossbow"));
        Consumer<Trigger> fromSpell = t -> (t.arrow_shot = new Trigger.ArrowShot()).from_spell = true;
        // A from_spell trigger ignores an ordinary shot and fires when the shot is marked as
        // coming from a spell.
        assertFalse(fires(fromSpell));
        assertTrue(shot(fromSpell, 0, 0, false, false, true));
    }

    @Test
    void castConditionsAndDurations() {
        var c = id("tc_cast");
        SpellBehaviorRegistry.register(c, SpellBehaviorRegistry.targetDistance(2, 5));
        var t = new class_1642(Host.server());
        for (double d : new double[] {1.9, 2, 5, 5.1}) {
            t.method_5814(d, 64, -37);
            // targetDistance(2, 5) is inclusive at both ends: 1.9 and 5.1 fail, while 2 and 5
            // pass.
            assertEquals(d >= 2 && d <= 5, SpellBehaviorRegistry.shouldCast(z, t, c));
        }
        // A null target fails the distance rule, while spell a, which has no rule registered, is
        // allowed even with a null target.
        assertFalse(SpellBehaviorRegistry.shouldCast(z, null, c));
        assertTrue(SpellBehaviorRegistry.shouldCast(z, null, id("tc_a")));
        // ticks(7) gives 7 whatever the spell's 30, and spellDuration passes the 30 through.
        assertEquals(7, CustomCasting.ticks(7).castTicks(z, c, 30));
        assertEquals(30, CustomCasting.spellDuration().castTicks(z, c, 30));
    }

    /**
     * Builds the condition from lenient JSON with unquoted keys and single quotes; an empty pool
     * list leaves only the tier range to decide.
     */
    static boolean loot(String pools, int min, int max) {
        return class_5341.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{condition:'miraren:spells_available',spell_pools:["
                + pools + "],spell_tier_min:" + min + ",spell_tier_max:" + max + "}")).getOrThrow().test(new class_47(Host.server()));
    }

    @Test
    void lootConditionAnswersByTierIdAndTag() {
        assertTrue(loot("", 9137, 9137));
        assertFalse(loot("", 9139, 9140));
        // Naming tc_b passes when 9138 is in range and fails for 0..9137. The tag #miraren:tc
        // passes for 0..9137 and fails for 9138..9999.
        assertTrue(loot("'miraren:tc_b'", 9137, 9138));
        assertFalse(loot("'miraren:tc_b'", 0, 9137));
        assertTrue(loot("'#miraren:tc'", 0, 9137));
        assertFalse(loot("'#miraren:tc'", 9138, 9999));
    }

    static float yaw(class_1297 e) {
        Matrix4f m = ClientLog.transform(e.method_5628());
        return (float) Math.toDegrees(Math.atan2(m.m20(), m.m00()));
    }

    /**
     * Sends a beam packet, plus a spin packet of 18 with spin as its last value when spin is
     * positive, then runs one tick so the client handles them.
     */
    static void send(class_1297 c, String spell, class_1297 t, int spin) {
        MRPGCNetworking.sendToPlayer(Host.player(), new MobBeamPacket(c.method_5628(), spell == null ? null : id(spell), t.method_5628(), null));
        if (spin > 0) MRPGCNetworking.sendToPlayer(Host.player(), new MobSpinPacket(c.method_5628(), 18, spin));
        Host.tick(1);
    }

    @Test
    void beamAndSpinPacketsReachTheRenderers() {
        var m = Host.spawn(new class_1642(Host.server()), 2, 64, -37);
        var t = Host.spawn(new class_1642(Host.server()), 6, 62, -37);
        BeamRenderer.RENDERED.clear();
        send(m, "tc_a", t, 3);
        double e = m.method_5751(), dy = e * .1 - 2;
        // The expected length scales the straight distance hypot(4, dy), where 4 is the horizontal
        // gap, by 0.9e / −dy. Here e is the caster's eye height and dy = 0.1e − 2.
        assertEquals(.9 * e / -dy * Math.hypot(4, dy), BeamRenderer.RENDERED.get(0).length(), 1e-3);
        // The mob turns 18 degrees per tick, reaching 18 after the first tick and 36 after the
        // second, and one beam frame is recorded per tick.
        assertEquals(18, yaw(m), 1e-3);
        Host.tick(1);
        assertEquals(36, yaw(m), 1e-3);
        assertEquals(2, BeamRenderer.RENDERED.size());
        // A packet with no spell stops the beam: the ticks that follow add no frames, and the mob
        // is back at 0 degrees.
        send(m, null, t, 0);
        Host.tick(2);
        assertEquals(0, yaw(m), 1e-3);
        assertEquals(2, BeamRenderer.RENDERED.size());
        send(m, "tc_b", t, 9);
        // After the disconnect, the next tick draws no new beam frame and the mob is unrotated,
        // even though a spin of 9 was just sent.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, Host.client());
        Host.tick(1);
        assertEquals(3, BeamRenderer.RENDERED.size());
        assertEquals(0, yaw(m), 1e-3);
        m.method_31472();
        t.method_31472();
    }
}
