package com.miraren.compat.spell_power.mixin;

import com.miraren.compat.spell_power.MoreSpellSchools;

import net.spell_power.api.SpellSchools;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Puts the mod's schools into {@link SpellSchools} as it is initialized, so Spell Power's registration
 * passes give them their attributes, boost effects and potions.
 */
@Mixin(value = SpellSchools.class, remap = false)
public class SpellSchoolsMixin {
	@Inject(method = "<clinit>", at = @At("TAIL"))
	private static void miraren$registerSchools(CallbackInfo ci) {
		MoreSpellSchools.register();
	}
}
