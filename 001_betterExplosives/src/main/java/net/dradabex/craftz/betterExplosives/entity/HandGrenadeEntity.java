/*
 * A thrown projectile that explodes on its first hit of any kind, block or entity. The explosion
 * uses the configured hand grenade power and TNT block interaction, and the entity then removes
 * itself. It keeps no fuse or other state.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

public class HandGrenadeEntity extends ThrowableItemProjectile {

    public HandGrenadeEntity(EntityType<? extends HandGrenadeEntity> type, Level level) {
        super(type, level);
    }

    public HandGrenadeEntity(Level level, LivingEntity thrower) {
        super(BetterExplosivesEntities.HAND_GRENADE, level);
        this.setOwner(thrower);
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.HAND_GRENADE;
    }

    @Override
    protected void onHit(@NonNull HitResult result) {
        // The parent's hit handling runs first, before the blast and the discard.
        super.onHit(result);
        // The client copy stops here; only the server explodes and discards, and the removal then
        // reaches the client.
        if (this.level().isClientSide()) return;
        this.level().explode(this, this.getX(), this.getY(), this.getZ(),
                BetterExplosivesConfig.get().hand_grenade.explosion_power, Level.ExplosionInteraction.TNT);
        this.discard();
    }
}
