/*
 * Flashbang projectile that takes effect on its first hit of any kind, block or entity, and does
 * so only on the server. It gathers players inside a cube whose half-side is the configured radius
 * and keeps those who have line of sight to the flash and are facing toward it. Each of those
 * players gets blindness and nausea for the configured durations. The flash then sends particles,
 * plays its sound and removes itself, so one throw triggers once.
 */
package net.dradabex.craftz.betterExplosives.entity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

public class FlashEntity extends ThrowableItemProjectile {
    // Minimum dot product between the look direction and the direction to the flash.
    private static final double LOOK_DOT_THRESHOLD = 0.7;

    public FlashEntity(EntityType<? extends FlashEntity> type, Level level) {
        super(type, level);
    }

    public FlashEntity(Level level, LivingEntity thrower) {
        super(BetterExplosivesEntities.FLASH, level);
        this.setOwner(thrower);
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.FLASH;
    }

    @Override
    protected void onHit(@NonNull HitResult result) {
        super.onHit(result);
        // Effects, particles, sound and removal all happen on the server; the client copy only
        // runs the base hit handling.
        if (this.level().isClientSide()) return;
        float radius = BetterExplosivesConfig.get().flash.radius;
        List<Player> players = this.level().getEntitiesOfClass(Player.class, new AABB(
                this.getX() - radius, this.getY() - radius, this.getZ() - radius,
                this.getX() + radius, this.getY() + radius, this.getZ() + radius));
        for (Player player : players) {
            // The thrower is not excluded and is blinded like anyone else when looking at the
            // flash.
            if (!isLookingAtFlash(player)) continue;
            // Amplifier 0 is the base effect level; the configured values are in ticks.
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, BetterExplosivesConfig.get().flash.blindness_duration, 0));
            player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, BetterExplosivesConfig.get().flash.nausea_duration, 0));
        }
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.END_ROD, this.getX(), this.getY(), this.getZ(), 60, 2.0, 2.0, 2.0, 0.2);
            serverLevel.sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY(), this.getZ(), 5, 0.5, 0.5, 0.5, 0.05);
        }
        // A null player argument sends the sound to every nearby listener, the thrower included.
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                BetterExplosivesSounds.FLASH_EFFECT, SoundSource.PLAYERS, 3.0f, 1.0f);
        this.discard();
    }

    /**
     * The line-of-sight check runs first, so a player behind a wall is never affected even when
     * facing the flash.
     */
    private boolean isLookingAtFlash(Player player) {
        if (!player.hasLineOfSight(this)) return false;
        Vec3 toFlash = this.position().subtract(player.getEyePosition()).normalize();
        Vec3 lookDir = player.getLookAngle();
        return lookDir.dot(toFlash) > LOOK_DOT_THRESHOLD;
    }
}
