/*
 * Throws a MolotovEntity like the other throwables, but overrides throwSound so the parent's use
 * plays the molotov throw sound instead of the default one.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.minecraft.sounds.SoundEvent;
import net.dradabex.craftz.betterExplosives.entity.MolotovEntity;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;

public class MolotovItem extends ThrowableExplosiveItem {

    public MolotovItem(Properties properties) {
        super(properties, MolotovEntity::new);
    }

    @Override
    protected SoundEvent throwSound() {
        return BetterExplosivesSounds.MOLOTOV_THROW;
    }
}
