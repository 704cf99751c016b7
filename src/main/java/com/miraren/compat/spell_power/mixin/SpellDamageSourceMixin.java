/*
 * Intercepts the SpellDamageSource player and mob factories on entry. When the school passed in is
 * DYNAMIC, the call is cancelled and its result replaced with a damage source built for the school
 * that DynamicSpellSchool.resolve picks for that attacker. Calls with any other school run
 * unchanged.
 */
package com.miraren.compat.spell_power.mixin;

import com.miraren.compat.spell_power.DynamicSpellSchool;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.spell_power.api.SpellDamageSource;
import net.spell_power.api.SpellSchool;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SpellDamageSource.class, remap = false)
public class SpellDamageSourceMixin {
	@Inject(method = "player", at = @At("HEAD"), cancellable = true)
	private static void miraren$dynamicPlayerDamage(SpellSchool school, class_1657 attacker,
			CallbackInfoReturnable<class_1282> cir) {
		if (school == DynamicSpellSchool.DYNAMIC) {
			// The nested call re-enters this injector with the resolved school. It proceeds
			// normally whenever that school is not DYNAMIC.
			cir.setReturnValue(SpellDamageSource.player(DynamicSpellSchool.resolve(attacker), attacker));
		}
	}

	@Inject(method = "mob", at = @At("HEAD"), cancellable = true)
	private static void miraren$dynamicMobDamage(SpellSchool school, class_1309 attacker,
			CallbackInfoReturnable<class_1282> cir) {
		if (school == DynamicSpellSchool.DYNAMIC) {
			// Mirrors the player path for any living attacker.
			cir.setReturnValue(SpellDamageSource.mob(DynamicSpellSchool.resolve(attacker), attacker));
		}
	}
}
