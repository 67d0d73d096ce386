/*
 * A thrown projectile that, on its first hit, plays the molotov breaking sound and sets fire
 * around the impact with IncendiaryEntity.setFire, using the molotov fire radius. It then removes
 * itself. Unlike the incendiary, it sets no entity on fire directly; living things burn only
 * through the fire blocks it places. Only the server acts on the hit.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

public class MolotovEntity extends ThrowableItemProjectile {

    public MolotovEntity(EntityType<? extends MolotovEntity> type, Level level) {
        super(type, level);
    }

    public MolotovEntity(Level level, LivingEntity thrower) {
        super(BetterExplosivesEntities.MOLOTOV, level);
        this.setOwner(thrower);
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.MOLOTOV;
    }

    @Override
    protected void onHit(@NonNull HitResult result) {
        super.onHit(result);
        if (this.level().isClientSide()) return;
        // A null player means every nearby player hears the break, the thrower included.
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                BetterExplosivesSounds.MOLOTOV_HIT, SoundSource.PLAYERS, 1.0f, 1.0f);
        // The same spherical pass as the incendiary: only air above a solid block becomes fire.
        IncendiaryEntity.setFire(this.level(), BlockPos.containing(this.getX(), this.getY(), this.getZ()),
                BetterExplosivesConfig.get().molotov.fire_radius);
        this.discard();
    }
}
