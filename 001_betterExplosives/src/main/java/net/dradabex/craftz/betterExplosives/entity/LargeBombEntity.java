/*
 * A bomb spawned at a point and dropped straight down at 2 blocks per tick. On any hit, the server
 * plays the airstrike sound loudly, explodes with the large bomb power and discards the entity.
 * Its onHit does not call the parent's onHit, so SmallBombEntity's own hit handling does not run.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

// Falls and turns like the small bomb, with a larger blast.
public class LargeBombEntity extends SmallBombEntity {

    public LargeBombEntity(EntityType<? extends LargeBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    public LargeBombEntity(Level level, double x, double y, double z) {
        super(BetterExplosivesEntities.LARGE_BOMB, level);
        this.setPos(x, y, z);
        // Only Y speed is set, at -2 and no horizontal motion, so it falls vertically from the
        // given point.
        this.setDeltaMovement(0.0, -2.0, 0.0);
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.LARGE_BOMB;
    }

    @Override
    protected void onHit(HitResult result) {
        // Nothing happens on the client and it is not discarded there; the server's removal
        // reaches the client.
        if (!this.level().isClientSide()) {
            // Volume 3 makes the sound carry farther than at the default volume, and pitch 0.8
            // lowers it.
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), BetterExplosivesSounds.AIRSTRIKE_EFFECT, SoundSource.MASTER, 3.0f, 0.8f);
            this.level().explode(this, this.getX(), this.getY(), this.getZ(), BetterExplosivesConfig.get().large_bomb.explosion_power, Level.ExplosionInteraction.TNT);
            this.discard();
        }
    }
}
