/*
 * A thrown projectile that, on its first hit, sets fire to blocks around the impact, ignites
 * nearby living entities and then removes itself. Both radii and the burn time come from the
 * incendiary config section. setFire is public and static, so MolotovEntity uses the same
 * block-fire pass with its own radius.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

public class IncendiaryEntity extends ThrowableItemProjectile {

    public IncendiaryEntity(EntityType<? extends IncendiaryEntity> type, Level level) {
        super(type, level);
    }

    public IncendiaryEntity(Level level, LivingEntity thrower) {
        super(BetterExplosivesEntities.INCENDIARY, level);
        this.setOwner(thrower);
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.INCENDIARY;
    }

    @Override
    protected void onHit(@NonNull HitResult result) {
        super.onHit(result);
        if (this.level().isClientSide()) return;
        BetterExplosivesConfig.IncendiaryConfig cfg = BetterExplosivesConfig.get().incendiary;
        // BlockPos.containing floors each coordinate, so the centre is the block the projectile is
        // in at impact.
        setFire(this.level(), BlockPos.containing(this.getX(), this.getY(), this.getZ()), cfg.fire_block_radius);
        double r = cfg.fire_entity_radius;
        // The box is a cube of side 2r around the projectile, so entities in its corners, up to r
        // times root 3 away, are ignited too, unlike the spherical block pass; this includes the
        // thrower if they stand inside it.
        for (LivingEntity living : this.level().getEntitiesOfClass(LivingEntity.class, new AABB(
                this.getX() - r, this.getY() - r, this.getZ() - r, this.getX() + r, this.getY() + r, this.getZ() + r))) {
            living.igniteForTicks(cfg.fire_duration_ticks);
        }
        this.discard();
    }

    // Sets fire to every air block standing on a solid block within the radius.
    public static void setFire(Level level, BlockPos center, int radius) {
        // A radius of 0 checks only the centre block; a negative radius skips the loops entirely.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Keeps the pass spherical: with radius 2, offset (2,1,0) gives 5 > 4 and is
                    // skipped, while (1,1,1) gives 3 and is kept.
                    if (x * x + y * y + z * z > radius * radius) continue;
                    BlockPos pos = center.offset(x, y, z);
                    // Only air passes, so existing blocks, fire included, are never replaced.
                    if (level.getBlockState(pos).isAir() && level.getBlockState(pos.below()).isSolid()) {
                        level.setBlockAndUpdate(pos, Blocks.FIRE.defaultBlockState());
                    }
                }
            }
        }
    }
}
