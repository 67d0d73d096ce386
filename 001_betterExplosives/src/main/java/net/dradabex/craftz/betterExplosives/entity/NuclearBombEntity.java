/*
 * A bomb dropped straight down at 2 blocks per tick. When it hits something on the server, it
 * either spawns a NuclearExplosionEntity at the impact point or, with the cinematic flag off,
 * makes one vanilla explosion with the configured power. Either way the bomb is discarded at once,
 * and in the cinematic case the blast is left to the new entity.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

// Falls and turns like the small bomb; its impact starts the nuclear explosion.
public class NuclearBombEntity extends SmallBombEntity {

    public NuclearBombEntity(EntityType<? extends NuclearBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    public NuclearBombEntity(Level level, double x, double y, double z) {
        super(BetterExplosivesEntities.NUCLEAR_BOMB, level);
        this.setPos(x, y, z);
        this.setDeltaMovement(0.0, -2.0, 0.0);
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.NUCLEAR_BOMB;
    }

    @Override
    protected void onHit(HitResult result) {
        if (this.level().isClientSide()) return;
        BetterExplosivesConfig.NuclearBombConfig cfg = BetterExplosivesConfig.get().nuclear_bomb;
        // The config is read at impact, so the mode follows the setting in force at that moment.
        if (cfg.cinematic) {
            // The explosion entity gets only the level and position, not this bomb or a power
            // value.
            this.level().addFreshEntity(new NuclearExplosionEntity(this.level(), this.getX(), this.getY(), this.getZ()));
        } else {
            this.level().explode(this, this.getX(), this.getY(), this.getZ(), cfg.explosion_power, Level.ExplosionInteraction.TNT);
        }
        this.discard();
    }
}
