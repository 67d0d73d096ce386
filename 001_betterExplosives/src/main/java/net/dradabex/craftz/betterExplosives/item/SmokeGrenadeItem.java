/*
 * Throwable item whose use throws a SmokeGrenadeEntity through the shared ThrowableExplosiveItem
 * logic.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.dradabex.craftz.betterExplosives.entity.SmokeGrenadeEntity;

public class SmokeGrenadeItem extends ThrowableExplosiveItem {

    public SmokeGrenadeItem(Properties properties) {
        super(properties, SmokeGrenadeEntity::new);
    }
}
