/*
 * Thrown high-explosive grenade on a fixed timer. It counts ticks from the moment it spawns and,
 * once the configured fuse is reached, the server sends an ember plume and creates a TNT-style
 * explosion at its position, then removes the grenade. A block hit only kills its velocity, so the
 * grenade drops and rests where it lands instead of bouncing, and the timer keeps running.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesParticles;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

public class HeGrenadeEntity extends ThrowableItemProjectile {
    private int fuseTicks = 0;

    public HeGrenadeEntity(EntityType<? extends HeGrenadeEntity> type, Level level) {
        super(type, level);
    }

    public HeGrenadeEntity(Level level, LivingEntity thrower) {
        super(BetterExplosivesEntities.HE_GRENADE, level);
        this.setOwner(thrower);
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.HE_GRENADE;
    }

    @Override
    protected void onHitBlock(@NonNull BlockHitResult result) {
        super.onHitBlock(result);
        // Clearing the motion stops any rebound; gravity still applies on later ticks, so the
        // grenade settles onto the surface.
        this.setDeltaMovement(Vec3.ZERO);
    }

    @Override
    public void tick() {
        super.tick();
        // Increments on both sides, but only the server acts on the count.
        this.fuseTicks++;
        // The fuse is read from the config every tick, so a reload changes it even for grenades
        // already in flight.
        if (this.fuseTicks >= BetterExplosivesConfig.get().he_grenade.fuse_ticks && !this.level().isClientSide()) {
            this.explode();
        }
    }

    private void explode() {
        // Guards against detonating twice if a tick arrives after the entity has already been
        // discarded.
        if (this.isRemoved()) return;
        if (this.level() instanceof ServerLevel serverLevel) {
            // Ember plume at the blast point.
            serverLevel.sendParticles(BetterExplosivesParticles.EXPLOSION_EMBER,
                    this.getX(), this.getY() + 0.2, this.getZ(), 110, 1.6, 0.9, 1.6, 0.0);
        }
        // TNT interaction means the blast breaks blocks, with power set by the config.
        this.level().explode(this, this.getX(), this.getY(), this.getZ(),
                BetterExplosivesConfig.get().he_grenade.explosion_power, Level.ExplosionInteraction.TNT);
        this.discard();
    }
}
