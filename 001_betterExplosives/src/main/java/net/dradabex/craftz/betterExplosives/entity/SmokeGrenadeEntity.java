/*
 * A thrown grenade that flies as an item projectile until it hits a block, then stops and emits
 * smoke particles around itself each tick. It is removed once smoke_grenade.duration ticks have
 * passed since landing. onHitBlock sets the landed flag that tick() checks after the base
 * projectile update.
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

public class SmokeGrenadeEntity extends ThrowableItemProjectile {
    private int smokeTicks = 0;
    private boolean landed = false;

    public SmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public SmokeGrenadeEntity(Level level, LivingEntity thrower) {
        super(BetterExplosivesEntities.SMOKE_GRENADE, level);
        this.setOwner(thrower);
        // Starts 0.1 below the thrower's eye height; no velocity is set here.
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.SMOKE_GRENADE;
    }

    @Override
    protected void onHitBlock(@NonNull BlockHitResult hitResult) {
        super.onHitBlock(hitResult);
        // Only block hits set this, so only they start the smoke.
        this.landed = true;
        this.setDeltaMovement(Vec3.ZERO);
    }

    @Override
    public void tick() {
        // Runs first, so a block hit detected inside it sets landed before the check below.
        super.tick();
        if (!this.landed) return;

        // Counts on both client and server, but only the server sends particles.
        this.smokeTicks++;
        if (this.level() instanceof ServerLevel serverLevel) {
            // Seven particles per tick for the first 15 landed ticks, then three, spread 1.25
            // blocks either way horizontally and up to 0.5 up; e.g. duration 200 sends 15*7 +
            // 185*3 = 660 particles.
            int count = smokeTicks <= 15 ? 7 : 3;
            for (int i = 0; i < count; i++) {
                double rx = (serverLevel.getRandom().nextDouble() - 0.5) * 2.5;
                double rz = (serverLevel.getRandom().nextDouble() - 0.5) * 2.5;
                double ry = serverLevel.getRandom().nextDouble() * 0.5;
                serverLevel.sendParticles(BetterExplosivesParticles.GRENADE_SMOKE,
                        this.getX() + rx,
                        this.getY() + ry,
                        this.getZ() + rz, 1,
                        0, 0, 0, 0);
            }
        }

        // Counts ticks since landing, not since the throw; a duration of 1 or less removes the
        // grenade on its first landed tick.
        if (this.smokeTicks >= BetterExplosivesConfig.get().smoke_grenade.duration) {
            this.discard();
        }
    }
}
