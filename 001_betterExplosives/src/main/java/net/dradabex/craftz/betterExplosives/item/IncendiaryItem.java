/*
 * Throwable item that throws an IncendiaryEntity, which starts fires where it lands.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.dradabex.craftz.betterExplosives.entity.IncendiaryEntity;

public class IncendiaryItem extends ThrowableExplosiveItem {

    public IncendiaryItem(Properties properties) {
        super(properties, IncendiaryEntity::new);
    }
}
