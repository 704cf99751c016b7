/** Stand-in for Spell Engine's projectile mixin: every persistent projectile (class_1665) carries spells. */
package net.spell_engine.mixin;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1665;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.delivery.arrow.ArrowExtension;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = class_1665.class, remap = false)
public abstract class PersistentProjectileEntityMixin implements ArrowExtension {
    @Unique
    private final List<class_6880<Spell>> spell_engine$carriedSpells = new ArrayList<>();

    @Override
    public List<class_6880<Spell>> getCarriedSpells() { return spell_engine$carriedSpells; }
}
