/*
 * Throwable item whose use spawns a DecoyEntity through the shared ThrowableExplosiveItem throw.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.dradabex.craftz.betterExplosives.entity.DecoyEntity;

public class DecoyItem extends ThrowableExplosiveItem {

    public DecoyItem(Properties properties) {
        super(properties, DecoyEntity::new);
    }
}
