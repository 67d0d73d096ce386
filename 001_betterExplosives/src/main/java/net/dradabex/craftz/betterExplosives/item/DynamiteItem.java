/*
 * Throwable item whose use throws a DynamiteEntity with the default throw sound.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.dradabex.craftz.betterExplosives.entity.DynamiteEntity;

public class DynamiteItem extends ThrowableExplosiveItem {

    public DynamiteItem(Properties properties) {
        super(properties, DynamiteEntity::new);
    }
}
