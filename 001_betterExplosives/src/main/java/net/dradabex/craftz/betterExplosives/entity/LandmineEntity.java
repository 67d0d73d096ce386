/*
 * A placed, stationary entity that explodes when the server finds a living entity inside its
 * bounding box. It also explodes when it takes explosion damage whose source position lies within
 * the configured chain radius, which lets one mine's blast set off others nearby. The synced-data
 * and save hooks are empty, so only base entity data is kept. Both triggers go through explode,
 * which removes the mine before detonating.
 */
package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;

// Lies still until a living entity steps on it, or a blast goes off within its chain radius.
public class LandmineEntity extends Entity {

    public LandmineEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    public LandmineEntity(Level level, double x, double y, double z) {
        this(BetterExplosivesEntities.LANDMINE, level);
        this.setPos(x, y, z);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) return;
        // Any living entity in the box counts, the placer included, so the mine can fire on the
        // first server tick that something overlaps it.
        if (!this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox()).isEmpty()) {
            this.explode();
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        Vec3 blast = source.getSourcePosition();
        // Damage that is not an explosion, or whose source position is unknown, is refused with
        // false, so ordinary attacks leave the mine alone.
        if (source.is(DamageTypeTags.IS_EXPLOSION) && blast != null
                && blast.distanceTo(this.position()) <= BetterExplosivesConfig.get().landmine.chain_radius) {
            this.explode();
            return true;
        }
        return false;
    }

    private void explode() {
        // Stops a second detonation, e.g. when another blast in the chain reaches this mine after
        // it was discarded.
        if (this.isRemoved()) return;
        // Discarded first so that, together with the isRemoved check, the mine's own blast cannot
        // set it off again.
        this.discard();
        this.level().explode(this, this.getX(), this.getY(), this.getZ(),
                BetterExplosivesConfig.get().landmine.explosion_power, Level.ExplosionInteraction.TNT);
    }
}
