package com.miraren.client.fx;

import com.miraren.MRPGCMod;
import com.miraren.config.FxClientConfig;
import com.miraren.fx.FxEffect;
import com.miraren.fx.FxLayer;
import com.miraren.fx.FxParams;
import com.miraren.fx.FxPlayPayload;
import com.miraren.fx.FxSound;
import com.miraren.fx.FxStopPayload;
import com.miraren.fx.MrpgFx;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.tiny_config.ConfigManager;

/**
 * Client-side effect playback.
 *
 * <p>Given an {@link FxEffect} and {@link FxParams} it asks {@link FxEmitter} to place the
 * particles and play the sounds. A one-off effect emits once when {@link #play} is called;
 * a timed effect is retained and emitted from the {@linkplain #tick client tick} for its duration.
 *
 * <p>Remote effects ({@link #handle}) are resolved against {@link MrpgFx} and played through the
 * same path as locally-triggered ones. {@link #tick} also runs delayed
 * {@linkplain FxLayer#delayTicks layers}, {@linkplain FxEffect#children children} and sounds
 * as they come due.
 */
public final class FxClient {

    public static final ConfigManager<FxClientConfig> config = new ConfigManager<>(
            "client_fx_v1",
            new FxClientConfig()
    ).builder().setDirectory("miraren").sanitize(true).build();

    /**
     * Timed effects in flight, aged and emitted once per unpaused client tick.
     */
    private static final List<Active> ACTIVE = new ArrayList<>();
    /**
     * Delayed sounds, layers and children; each entry counts down once per unpaused tick.
     */
    private static final List<Scheduled> SCHEDULED = new ArrayList<>();
    /**
     * Effect ids already warned about, so each unknown id is logged once; clear() leaves this set
     * alone.
     */
    private static final Set<class_2960> UNKNOWN = new HashSet<>();
    /**
     * Compared by identity in tick() to notice a world change.
     */
    private static class_638 lastWorld;

    private FxClient() {
    }

    /** A retained, timed playback. */
    private static final class Active {
        final FxEffect effect;
        final FxParams params;
        final int handleId;
        final class_5819 random;
        final int duration;
        int age = 0;

        Active(FxEffect effect, FxParams params, int handleId) {
            this.effect = effect;
            this.params = params;
            this.handleId = handleId;
            this.random = class_5819.method_43049(params.seed());
            // A positive duration in the params overrides the effect's own; zero or less falls
            // back to durationTicks().
            this.duration = params.duration() > 0 ? params.duration() : effect.durationTicks();
            // Joins part-way through, capped so at least the starting emission happens: duration
            // 20 and startAge 50 give age 19, removed on the next tick.
            this.age = Math.min(params.startAge(), Math.max(0, duration - 1));
        }
    }

    /** A delayed action, run once its countdown reaches zero. */
    private record Scheduled(int dueIn, Runnable action) {
        /**
         * Decrements before the due check, so dueIn 1 runs on the next tick, and 0 or less does
         * too.
         */
        Scheduled next() {
            return new Scheduled(dueIn - 1, action);
        }
    }

    public static void init() {
        config.refresh();
        config.save();
        // Local effects use handle 0, the same id children get, so a stop for 0 removes all of
        // them.
        MrpgFx.setLocalPlayer((effect, params) -> play(effect, params, 0));
    }

    public static void handle(FxPlayPayload payload) {
        FxEffect effect = MrpgFx.get(payload.effect());
        if (effect == null) {
            if (UNKNOWN.add(payload.effect())) {
                MRPGCMod.LOGGER.warn("Unknown MRPG FX effect {}", payload.effect());
            }
            return;
        }
        play(effect, payload.params(), payload.handleId());
    }

    public static void handleStop(FxStopPayload payload) {
        // Removes every timed effect with this handle; delayed sounds, layers and children already
        // scheduled still run.
        ACTIVE.removeIf(active -> active.handleId == payload.handleId());
    }

    /** Plays immediately (one-off layers fire now) and retains timed effects. */
    public static void play(FxEffect effect, FxParams params, int handleId) {
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return;

        // Seeded like Active's own random, so a given seed reproduces the same picks; delayed
        // actions below share this instance.
        class_5819 random = class_5819.method_43049(params.seed());

        // Sounds and children fire under the same params, after their own delays.
        // Children are played without a handle.
        for (FxSound sound : effect.sounds()) {
            if (sound.delayTicks() <= 0) {
                FxEmitter.playSound(world, sound, FxEmitter.soundPosition(world, params), random);
            } else {
                schedule(sound.delayTicks(), () -> withWorld(w -> FxEmitter.playSound(w, sound, FxEmitter.soundPosition(w, params), random)));
            }
        }
        for (FxEffect.Child child : effect.children()) {
            // Even a zero delay goes through the scheduler, so children start on the next tick at
            // the earliest.
            schedule(child.delayTicks(), () -> play(child.effect(), params, 0));
        }

        if (effect.timed()) {
            Active active = new Active(effect, params, handleId);
            ACTIVE.add(active);
            // Emits at its starting age now; tick() ages it and emits on later ticks.
            emitTimed(world, active);
        } else {
            // Immediate layers share one budget in order; each delayed layer gets a fresh
            // maxParticles budget.
            int budget = effect.maxParticles();
            for (FxLayer layer : effect.layers()) {
                if (layer.delayTicks() <= 0) {
                    budget -= FxEmitter.emit(world, effect, layer, params, 0, 1f, random, budget, density());
                } else {
                    schedule(layer.delayTicks(),
                            () -> withWorld(w -> FxEmitter.emit(w, effect, layer, params, 0, 1f, random, effect.maxParticles(), density())));
                }
            }
        }
    }

    public static void tick(class_310 client) {
        class_638 world = client.field_1687;
        // Checked before the null and pause test, so leaving a world drops everything in flight.
        if (world != lastWorld) {
            clear();
            lastWorld = world;
        }
        // While paused nothing counts down or ages.
        if (world == null || client.method_1493()) return;

        // Due actions run after both loops: they may schedule more work, which must wait until
        // the next tick, and effects they start are aged from the next tick on.
        ArrayList<Runnable> due = new ArrayList<>();
        if (!SCHEDULED.isEmpty()) {
            for (int i = 0; i < SCHEDULED.size(); i++) {
                Scheduled next = SCHEDULED.get(i).next();
                if (next.dueIn() <= 0) {
                    due.add(next.action());
                    // Step back so the element shifted into this slot is not skipped.
                    SCHEDULED.remove(i--);
                } else {
                    SCHEDULED.set(i, next);
                }
            }
        }

        Iterator<Active> iterator = ACTIVE.iterator();
        while (iterator.hasNext()) {
            Active active = iterator.next();
            // Aged before the check, so an effect emitted at age 0 is removed at age duration,
            // after duration-1 further emissions.
            active.age++;
            // A following effect ends as soon as its entity can no longer be found in this world.
            if (active.age >= active.duration
                    || (active.effect.follow() && active.params.entityId() >= 0
                    && world.method_8469(active.params.entityId()) == null)) {
                iterator.remove();
                continue;
            }
            emitTimed(world, active);
        }
        due.forEach(Runnable::run);
    }

    /** Drops every effect in flight (used when the world swaps). */
    public static void clear() {
        ACTIVE.clear();
        SCHEDULED.clear();
    }

    private static void emitTimed(class_638 world, Active active) {
        FxEffect effect = active.effect;
        // Particles only on multiples of intervalTicks; progress is age over duration, e.g. age 5
        // of 20 gives 0.25.
        if (active.age % effect.intervalTicks() == 0) {
            float progress = class_3532.method_15363(active.age / (float) Math.max(1, active.duration), 0f, 1f);
            int budget = effect.maxParticles();
            for (FxLayer layer : effect.layers()) {
                // Layer delays are measured in effect age here rather than scheduled.
                if (active.age < layer.delayTicks()) continue;
                budget -= FxEmitter.emit(world, effect, layer, active.params, active.age, progress, active.random, budget, density());
            }
        }
        // Age 0 is skipped because play() already fired each sound once; only repeats happen here.
        if (active.age > 0) {
            for (FxSound sound : effect.sounds()) {
                if (sound.repeatTicks() > 0 && active.age % sound.repeatTicks() == 0) {
                    FxEmitter.playSound(world, sound, FxEmitter.soundPosition(world, active.params), active.random);
                }
            }
        }
    }

    /** The player's particle density preference, clamped to 0.1..3. */
    private static double density() {
        return class_3532.method_15350(config.value.fx_density, 0.1, 3.0);
    }

    /** Runs an action after a number of client ticks. */
    private static void schedule(int ticks, Runnable action) {
        SCHEDULED.add(new Scheduled(ticks, action));
    }

    /** Runs an action against the current world, skipping it if there is none by then. */
    private static void withWorld(Consumer<class_638> action) {
        // Looks the world up when the action runs, not when it was scheduled.
        class_638 world = class_310.method_1551().field_1687;
        if (world != null) {
            action.accept(world);
        }
    }
}
