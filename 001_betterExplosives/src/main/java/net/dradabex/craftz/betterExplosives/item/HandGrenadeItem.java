/*
 * Throwable item that throws a HandGrenadeEntity, which explodes on its first hit.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.dradabex.craftz.betterExplosives.entity.HandGrenadeEntity;

public class HandGrenadeItem extends ThrowableExplosiveItem {

    public HandGrenadeItem(Properties properties) {
        super(properties, HandGrenadeEntity::new);
    }
}
