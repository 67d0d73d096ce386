/*
 * A dynamite variant that reuses all of DynamiteEntity's fuse, landing and explosion logic. It
 * changes only the item it shows and the two values the parent's tick reads, fuse length and
 * explosion power, which come from the dynamite_3x config section.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

public class Dynamite3Entity extends DynamiteEntity {

    public Dynamite3Entity(EntityType<? extends Dynamite3Entity> type, Level level) {
        super(type, level);
    }

    public Dynamite3Entity(Level level, LivingEntity thrower) {
        // Goes through the parent's protected constructor, so the DYNAMITE3 type is used while
        // owner and start position are set the same way.
        super(BetterExplosivesEntities.DYNAMITE3, level, thrower);
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.DYNAMITE_3X;
    }

    @Override
    protected int fuseLength() {
        // The parent calls this on every tick instead of caching it at throw time.
        return BetterExplosivesConfig.get().dynamite_3x.fuse_ticks;
    }

    @Override
    protected float explosionPower() {
        return BetterExplosivesConfig.get().dynamite_3x.explosion_power;
    }
}
