/*
 * A dropped bomb projectile that points its model along its velocity and, on its first hit of any
 * kind, explodes on the server with TNT-style block interaction at small_bomb.explosion_power.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

public class SmallBombEntity extends ThrowableItemProjectile {
    public SmallBombEntity(EntityType<? extends SmallBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    public SmallBombEntity(Level level, double x, double y, double z) {
        super(BetterExplosivesEntities.SMALL_BOMB, level);
        this.setPos(x, y, z);
        // Starts with a straight-down velocity of 2 blocks per tick and no horizontal motion.
        this.setDeltaMovement(0.0, -2.0, 0.0);
    }

    @Override
    protected void updateRotation() {
        // Orient along the velocity so the projectile flies nose-to-tail through the air.
        Vec3 delta = this.getDeltaMovement();
        double horizSpeed = Math.sqrt(delta.x * delta.x + delta.z * delta.z);
        float yaw = (float) Math.toDegrees(Mth.atan2(delta.x, delta.z));
        // Example: falling straight down at (0, -2, 0) gives horizontal speed 0, yaw 0 and pitch
        // 90 degrees, nose down.
        float pitch = (float) Math.toDegrees(Mth.atan2(-delta.y, horizSpeed));
        this.setYRot(yaw);
        // The old rotations are set equal to the new ones, so rendering snaps to the heading
        // instead of interpolating from the previous tick.
        this.yRotO = yaw;
        this.setXRot(pitch);
        this.xRotO = pitch;
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.SMALL_BOMB;
    }

    @Override
    protected void onHit(HitResult result) {
        // Only the server explodes and removes the entity; super.onHit is not called, so block and
        // entity hits are handled alike.
        if(!this.level().isClientSide()){
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), BetterExplosivesSounds.AIRSTRIKE_EFFECT, SoundSource.MASTER, 2.0f, 1.0f);
            this.level().explode(this, this.getX(), this.getY(), this.getZ(), BetterExplosivesConfig.get().small_bomb.explosion_power, Level.ExplosionInteraction.TNT);
            this.discard();
        }
    }
}
