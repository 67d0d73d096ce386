/*
 * Throwable item that throws a Dynamite3Entity, whose fuse starts as soon as it exists.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.dradabex.craftz.betterExplosives.entity.Dynamite3Entity;

public class Dynamite3Item extends ThrowableExplosiveItem {

    public Dynamite3Item(Properties properties) {
        super(properties, Dynamite3Entity::new);
    }
}
