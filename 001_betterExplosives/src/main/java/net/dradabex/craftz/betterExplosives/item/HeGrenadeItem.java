/*
 * Throwable item whose use throws a HeGrenadeEntity with the default throw sound.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.dradabex.craftz.betterExplosives.entity.HeGrenadeEntity;

public class HeGrenadeItem extends ThrowableExplosiveItem {

    public HeGrenadeItem(Properties properties) {
        super(properties, HeGrenadeEntity::new);
    }
}
