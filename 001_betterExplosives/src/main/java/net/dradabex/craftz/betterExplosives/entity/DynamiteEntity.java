/*
 * A thrown explosive whose fuse counts from the tick it exists, not from impact. On hitting a
 * block it is frozen with gravity off. When the count reaches fuseLength, the server makes a
 * TNT-style explosion and discards the entity. Subclasses change only getDefaultItem, fuseLength
 * and explosionPower, which tick reads fresh each time.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

// Lit when thrown: stops where it hits a block and explodes once its fuse has burnt.
public class DynamiteEntity extends ThrowableItemProjectile {
    /**
     * Incremented on both client and server, but only the server's count sets off the explosion.
     */
    private int fuseTicks = 0;

    public DynamiteEntity(EntityType<? extends DynamiteEntity> type, Level level) {
        super(type, level);
    }

    public DynamiteEntity(Level level, LivingEntity thrower) {
        this(BetterExplosivesEntities.DYNAMITE, level, thrower);
    }

    /**
     * Shared by the public constructor and by subclasses so each can pass its own entity type; it
     * spawns 0.1 below the thrower's eye height.
     */
    protected DynamiteEntity(EntityType<? extends DynamiteEntity> type, Level level, LivingEntity thrower) {
        super(type, level);
        this.setOwner(thrower);
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.DYNAMITE;
    }

    protected int fuseLength() {
        return BetterExplosivesConfig.get().dynamite.fuse_ticks;
    }

    protected float explosionPower() {
        return BetterExplosivesConfig.get().dynamite.explosion_power;
    }

    @Override
    protected void onHitBlock(@NonNull BlockHitResult result) {
        super.onHitBlock(result);
        this.setDeltaMovement(Vec3.ZERO);
        // With gravity off, the entity is not pulled down again on later ticks, so it stays at the
        // hit point until the fuse ends.
        this.setNoGravity(true);
    }

    @Override
    public void tick() {
        super.tick();
        this.fuseTicks++;
        // The isRemoved check skips the blast if the entity is already removed; e.g. with a fuse
        // of 80 it explodes on the tick where fuseTicks reaches 80.
        if (this.fuseTicks >= fuseLength() && !this.level().isClientSide() && !this.isRemoved()) {
            // The entity itself is passed as the source, and TNT interaction lets the blast break
            // blocks the way TNT does.
            this.level().explode(this, this.getX(), this.getY(), this.getZ(), explosionPower(), Level.ExplosionInteraction.TNT);
            this.discard();
        }
    }
}
