// Stand-in for Minecraft's ThrowableItemProjectile (not the game's code): flies by its motion (drag 0.99, gravity 0.03) until it meets a block or an entity.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {
    private static final double GRAVITY = 0.03;
    private static final double DRAG = 0.99;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    protected abstract Item getDefaultItem();

    @Override
    public ItemStack getItem() { return new ItemStack(getDefaultItem()); }

    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        HitResult hit = findHit(from, motion);
        setPos(hit == null ? from.add(motion) : hit.getLocation());
        Vec3 next = motion.scale(DRAG);
        setDeltaMovement(isNoGravity() ? next : next.add(0, -GRAVITY, 0));
        updateRotation();
        if (hit != null && !isRemoved()) onHit(hit);
    }

    protected void updateRotation() {
        Vec3 motion = getDeltaMovement();
        if (motion.lengthSqr() < 1.0E-7) return;
        setYRot((float) Math.toDegrees(Math.atan2(motion.x, motion.z)));
        setXRot((float) Math.toDegrees(Math.atan2(motion.y, motion.horizontalDistance())));
    }

    // Samples the path in short steps: the first solid block entered or entity box touched is the hit.
    private HitResult findHit(Vec3 from, Vec3 motion) {
        int steps = (int) Math.ceil(motion.length() / 0.05);
        BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
        Vec3 last = from;
        for (int i = 1; i <= steps; i++) {
            Vec3 p = from.add(motion.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (level().getBlockState(pos).isSolid()) return new BlockHitResult(last, BlockHitResult.enteredFace(previous, pos), pos, false);
            for (Entity entity : level().getEntities(this, getBoundingBox().move(p.subtract(position())).inflate(0.3))) {
                // The owner is never hit here, while the real projectile can hit its owner once it
                // has left the owner's box.
                if (entity != getOwner() && !(entity instanceof Projectile)) return new EntityHitResult(entity, p);
            }
            previous = pos;
            last = p;
        }
        return null;
    }
}
