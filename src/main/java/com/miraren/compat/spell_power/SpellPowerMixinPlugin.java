/*
 * Mixin config plugin whose only decision is to allow every mixin of its config when Spell Power
 * is loaded and refuse all of them otherwise; the other hooks do nothing.
 */
package com.miraren.compat.spell_power;

import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Applies the Spell Power mixins only when Spell Power is loaded.
 */
public class SpellPowerMixinPlugin implements IMixinConfigPlugin {
	@Override
	public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
		// Called for each mixin, but the answer ignores both class names, so the config applies
		// all or nothing.
		return FabricLoader.getInstance().isModLoaded("spell_power");
	}

	@Override
	public void onLoad(String mixinPackage) { }

	/**
	 * Null keeps the refmap named in the mixin config.
	 */
	@Override
	public String getRefMapperConfig() { return null; }

	@Override
	public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) { }

	/**
	 * Null adds no mixins beyond those listed in the config.
	 */
	@Override
	public List<String> getMixins() { return null; }

	@Override
	public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) { }

	@Override
	public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) { }
}
