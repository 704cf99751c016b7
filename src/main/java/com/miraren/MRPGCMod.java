/*
 * Runs once at mod start to load two configs and register the mod's content: the bubble particle,
 * items, entity, networking, structure processors, a data reload listener, built-in FX and the FX
 * command. It then hooks the optional integrations. The effects config is refreshed before effect
 * registration reads it, and it is saved afterwards. Spell Power and Spell Engine hooks run only
 * when MrpgCompat detected those mods. Tavern trades wait for server start and are guarded by a
 * static flag so they are added once per process.
 */
package com.miraren;

import com.miraren.client.particle.ColoredParticles;
import com.miraren.command.FxCommand;
import com.miraren.compat.MrpgCompat;
import com.miraren.compat.spell_engine.SpellEngineCompat;
import com.miraren.compat.spell_power.TavernPotions;
import com.miraren.compat.ranged_weapon_api.RangedWeaponSpellPower;
import com.miraren.config.ConfigFile;
import com.miraren.config.TweaksConfig;
import com.miraren.effect.MRPGCEffects;
import com.miraren.entity.CustomCloudEntity;
import com.miraren.fx.MrpgFx;
import com.miraren.item.MRPGCItems;
import com.miraren.network.MRPGCNetworking;
import com.miraren.worldgen.ModStructureProcessorTypes;
import com.miraren.worldgen.modifier.StructureBlockModifiers;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3852;
import net.minecraft.class_7923;
import net.tiny_config.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's main entrypoint: loads the configs and registers or hooks every part.
 */
public class MRPGCMod implements ModInitializer {
    public static final String MOD_ID = "miraren";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Both config managers are stored under a directory named after MOD_ID; their values are read
     * in onInitialize through refresh.
     */
    public static final ConfigManager<TweaksConfig> tweaksConfig = new ConfigManager<>(
            "tweaks", new TweaksConfig()
    ).builder().setDirectory(MOD_ID).sanitize(true).build();

    public static final ConfigManager<ConfigFile.Effects> effectsConfig = new ConfigManager<>(
            "effects", new ConfigFile.Effects()
    ).builder().setDirectory(MOD_ID).sanitize(true).build();

    /**
     * Set on the first server start, so a later server start in the same process, such as opening
     * a second world, does not add the bartender offers again.
     */
    private static boolean tavernTradesRegistered;

    public static final class_2400 FLOATING_BUBBLE = FabricParticleTypes.simple();

    /**
     * Builds an identifier in the mod's namespace; for example id("floating_bubble") gives
     * miraren:floating_bubble, the name used for the bubble particle below.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // The tweaks config is refreshed and saved at once. The effects config is saved only after
        // MRPGCEffects.register, because register adds an empty EffectConfig for every effect
        // missing from it, and the save then writes those new entries out.
        tweaksConfig.refresh();
        tweaksConfig.save();
        effectsConfig.refresh();
        MRPGCEffects.register(effectsConfig.value);
        effectsConfig.save();

        ColoredParticles.register();
        // Registers the bubble type in the particle type registry on both sides; the client
        // entrypoint attaches its factory to this same object.
        class_2378.method_10230(class_7923.field_41180, id("floating_bubble"), FLOATING_BUBBLE);
        MRPGCItems.register();
        CustomCloudEntity.register();
        MRPGCNetworking.register();
        ModStructureProcessorTypes.register();
        // Hooked as a server-data reload listener, so the modifier loader runs on every data pack
        // load and reload.
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new ModifierReloadListener());

        MrpgFx.registerBuiltins();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> FxCommand.register(dispatcher));

        // Brewing recipes and trades are registered only with Spell Power present, since they use
        // TavernPotions; the haste setup also needs the Ranged Weapon API.
        if (MrpgCompat.SPELL_POWER) {
            FabricBrewingRecipeRegistryBuilder.BUILD.register(TavernPotions::registerBrewing);
            ServerLifecycleEvents.SERVER_STARTING.register(server -> registerTavernTrades());
            if (MrpgCompat.RANGED_WEAPON_API) {
                RangedWeaponSpellPower.configureHaste();
            }
        }
        if (MrpgCompat.SPELL_ENGINE) {
            SpellEngineCompat.init();
        }
    }

    /**
     * The bartender is registered by another mod, and the school potions by Spell Power, so the trades
     * are added once both are in place: when the server starts, and only the first time.
     */
    private static void registerTavernTrades() {
        if (tavernTradesRegistered) return;
        tavernTradesRegistered = true;
        // Walks every registered villager profession and adds the tavern offers at
        // TavernPotions.LEVEL to each one TavernPotions reports as a bartender; if none match,
        // nothing is added, yet the flag stays set.
        for (class_3852 profession : class_7923.field_41195) {
            if (TavernPotions.isBartender(profession)) {
                TradeOfferHelper.registerVillagerOffers(profession, TavernPotions.LEVEL, factories -> factories.addAll(TavernPotions.offers()));
            }
        }
    }

    /** The structure block modifier loader, under its id, as a server data reload listener. */
    private static final class ModifierReloadListener extends StructureBlockModifiers implements IdentifiableResourceReloadListener {
        /**
         * Gives Fabric the listener's identifying id, taken from StructureBlockModifiers.ID.
         */
        @Override
        public class_2960 getFabricId() {
            return ID;
        }
    }
}
