/*
 * A thrown projectile that stays silent while flying and, once it hits a block, plays
 * firework-blast sounds from where it stopped until a configured number of ticks has passed, then
 * removes itself. onHitBlock sets the landed flag and zeroes velocity. tick does nothing more
 * until that flag is set. Only the server counts ticks and plays sounds, so decoyTicks and
 * nextShotTick only change on the server. The duration is read from the config on every tick, not
 * stored.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

// Once landed, fakes gunfire: shots at irregular short intervals for the decoy's duration.
public class DecoyEntity extends ThrowableItemProjectile {
    /**
     * Counts server ticks since landing; it is compared against both nextShotTick and the
     * configured duration.
     */
    private int decoyTicks = 0;
    /**
     * Starts at 0, so the first shot plays on the first tick after landing: decoyTicks becomes 1,
     * and 1 >= 0.
     */
    private int nextShotTick = 0;
    private boolean landed = false;

    public DecoyEntity(EntityType<? extends DecoyEntity> type, Level level) {
        super(type, level);
    }

    public DecoyEntity(Level level, LivingEntity thrower) {
        super(BetterExplosivesEntities.DECOY, level);
        this.setOwner(thrower);
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.DECOY;
    }

    @Override
    protected void onHitBlock(@NonNull BlockHitResult result) {
        super.onHitBlock(result);
        this.landed = true;
        this.setDeltaMovement(Vec3.ZERO);
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.landed || this.level().isClientSide()) return;

        this.decoyTicks++;
        if (this.decoyTicks >= this.nextShotTick) {
            // A null player sends the sound to every nearby player, the thrower included; the
            // pitch varies from 0.8 to 1.2.
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.FIREWORK_ROCKET_BLAST,
                    SoundSource.PLAYERS, 2.0f, 0.8f + this.random.nextFloat() * 0.4f);
            // nextInt(12) gives 0 to 11, so the next shot comes 2 to 13 ticks later; e.g. at tick
            // 10 with a roll of 5, the next shot is at tick 17.
            this.nextShotTick = this.decoyTicks + 2 + this.random.nextInt(12);
        }

        // Checked after the shot, so a shot can still play on the last tick before the discard.
        if (this.decoyTicks >= BetterExplosivesConfig.get().decoy.duration) {
            this.discard();
        }
    }
}
