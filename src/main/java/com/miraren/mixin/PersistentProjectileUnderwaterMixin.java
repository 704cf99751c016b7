package com.miraren.mixin;

import com.miraren.util.UnderwaterProjectiles;

import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Opts individual persistent projectiles into reduced water drag.
 *
 * <p>The flag is set when a projectile whose source weapon matches
 * {@link UnderwaterProjectiles#WEAPONS} is created or loaded, and is stored as
 * an extra bit in the projectile's tracked flags byte so it is synced to
 * clients.
 */
@Mixin(class_1665.class)
public abstract class PersistentProjectileUnderwaterMixin implements UnderwaterProjectiles.Access {

    /**
     * Bit 6 of the tracked flags byte. Other bits of that byte must stay untouched, so this bit
     * must not be reused for anything else.
     */
    @Unique
    private static final byte UNDERWATER_FLAG = 1 << 6;

    @Shadow
    @Final
    private static class_2940<Byte> field_7573;

    @Inject(
            method = "<init>(Lnet/minecraft/entity/EntityType;DDDLnet/minecraft/world/World;Lnet/minecraft/item/ItemStack;Lnet/minecraft/item/ItemStack;)V",
            at = @At("TAIL")
    )
    private void mrpg$markFromWeapon(CallbackInfo ci) {
        // Checked at the end of the constructor so everything the constructor set up is visible to
        // the check.
        if (UnderwaterProjectiles.isWeapon(((class_1297) (Object) this).method_59958())) {
            mrpg$setUnderwaterProjectile(true);
        }
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void mrpg$markAfterLoad(class_2487 nbt, CallbackInfo ci) {
        // The flag is not written to NBT here, so loaded projectiles are re-checked. The flag is
        // only ever set here, never cleared.
        if (UnderwaterProjectiles.isWeapon(((class_1297) (Object) this).method_59958())) {
            mrpg$setUnderwaterProjectile(true);
        }
    }

    /** Replaces the water drag of flagged projectiles. */
    @Inject(method = "getDragInWater", at = @At("HEAD"), cancellable = true)
    private void mrpg$underwaterDrag(CallbackInfoReturnable<Float> cir) {
        // Unflagged projectiles fall through to the original drag.
        if (mrpg$isUnderwaterProjectile()) {
            cir.setReturnValue(UnderwaterProjectiles.WATER_DRAG);
        }
    }

    @Override
    public boolean mrpg$isUnderwaterProjectile() {
        // Reads the whole byte and masks out this one bit.
        return (((class_1297) (Object) this).method_5841().method_12789(field_7573) & UNDERWATER_FLAG) != 0;
    }

    @Override
    public void mrpg$setUnderwaterProjectile(boolean underwater) {
        class_2945 tracker = ((class_1297) (Object) this).method_5841();
        byte flags = tracker.method_12789(field_7573);
        // Read-modify-write keeps the other bits intact; for example, 0x01 with the flag set
        // becomes 0x41.
        tracker.method_12778(field_7573, (byte) (underwater ? (flags | UNDERWATER_FLAG) : (flags & ~UNDERWATER_FLAG)));
    }
}
