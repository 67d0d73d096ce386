/*
 * Throwable item whose use throws a FlashEntity through the shared throw logic.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.dradabex.craftz.betterExplosives.entity.FlashEntity;

public class FlashItem extends ThrowableExplosiveItem {

    public FlashItem(Properties properties) {
        super(properties, FlashEntity::new);
    }
}
