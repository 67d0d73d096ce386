package net.dradabex.craftz.betterExplosives.entity;

import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesEntities;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;
import net.dradabex.craftz.betterExplosives.register.ExplosivesItems;

import org.jspecify.annotations.NonNull;

/**
 * C4 that is thrown or placed, sticks to the first block it touches, and beeps faster as its fuse
 * runs down. The fuse only advances while it is stuck.
 */
public class C4Entity extends ThrowableItemProjectile {
    // A beep may not fire more than once per this many ticks, regardless of fuse length.
    private static final int MIN_BEEP_INTERVAL_TICKS = 2;

    // The beep interval is the remaining fuse divided by this, so beeps speed up as the fuse runs down.
    private static final int BEEP_INTERVAL_DIVISOR = 10;

    // Each beep sound is this many ticks long.
    private static final int BEEP_SOUND_TICKS = 32;

    // Synced face & facing: the face it is stuck to and its horizontal orientation.
    private static final EntityDataAccessor<Integer> DATA_FACE =
            SynchedEntityData.defineId(C4Entity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_FACING =
            SynchedEntityData.defineId(C4Entity.class, EntityDataSerializers.INT);

    private boolean stuck = false;
    private int fuseTicks  = 0;

    // Ticks since the last beep.
    private int ticksSinceBeep = 0;
    /**
     * Starting at -32 means "last beep already finished". An entity loaded as stuck can detonate
     * as soon as its fuse expires, because beep timing is not saved.
     */
    private int lastBeepTick = -BEEP_SOUND_TICKS;

    public C4Entity(EntityType<? extends C4Entity> type, Level level) {
        super(type, level);
    }

    // Thrown form.
    public C4Entity(Level level, LivingEntity thrower) {
        super(BetterExplosivesEntities.C4, level);
        this.setOwner(thrower);
        this.setPos(thrower.getX(), thrower.getEyeY() - 0.1, thrower.getZ());
    }

    // Placed form: spawn directly stuck to the clicked face.
    public C4Entity(Level level, Player placer, Direction face, Vec3 hitLocation) {
        super(BetterExplosivesEntities.C4, level);
        this.setOwner(placer);
        this.setDeltaMovement(Vec3.ZERO);
        this.setNoGravity(true);
        this.setFacing(Direction.fromYRot(placer.getYRot()));
        this.stickTo(hitLocation, face);
        this.stuck = true;
        // Placing plays no beep, but detonation still waits at least 32 ticks after planting, even
        // with a shorter fuse.
        this.lastBeepTick = 0; // plant time counts as the last beep
    }

    @Override
    protected @NonNull Item getDefaultItem() {
        return ExplosivesItems.C4;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_FACE, Direction.UP.get3DDataValue());
        builder.define(DATA_FACING, Direction.NORTH.get3DDataValue());
    }

    public void setFace(Direction face) {
        this.entityData.set(DATA_FACE, face.get3DDataValue());
    }

    public Direction getFace() {
        return Direction.from3DDataValue(this.entityData.get(DATA_FACE));
    }

    public void setFacing(Direction facing) {
        this.entityData.set(DATA_FACING, facing.get3DDataValue());
    }

    public Direction getFacing() {
        return Direction.from3DDataValue(this.entityData.get(DATA_FACING));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        // ticksSinceBeep and lastBeepTick are not saved, so beep spacing restarts after a reload.
        valueOutput.putBoolean("stuck", this.stuck);
        valueOutput.putInt("fuseTicks", this.fuseTicks);
        valueOutput.putInt("face", this.getFace().get3DDataValue());
        valueOutput.putInt("facing", this.getFacing().get3DDataValue());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        this.stuck = valueInput.getBooleanOr("stuck", false);
        this.fuseTicks = valueInput.getInt("fuseTicks").orElse(0);
        this.setFace(Direction.from3DDataValue(valueInput.getInt("face").orElse(Direction.UP.get3DDataValue())));
        this.setFacing(Direction.from3DDataValue(valueInput.getInt("facing").orElse(Direction.NORTH.get3DDataValue())));
    }

    @Override
    protected void onHitBlock(@NonNull BlockHitResult result) {
        super.onHitBlock(result);
        // Ignores later block hits, so the C4 keeps the face it first stuck to.
        if (this.stuck) return;
        this.stuck = true;
        this.setDeltaMovement(Vec3.ZERO);
        this.setNoGravity(true);
        this.setFacing(Direction.fromYRot(this.getYRot()));
        this.stickTo(result.getLocation(), result.getDirection());
        // Play the first beep the moment it's planted, then space the rest out.
        if (!this.level().isClientSide()) {
            this.lastBeepTick = this.fuseTicks;
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                    BetterExplosivesSounds.C4_BEEP, SoundSource.BLOCKS, 1.0f, 0.9f);
        }
    }

    private void stickTo(Vec3 hitLocation, Direction face) {
        this.setFace(face);
        Vec3 normal = new Vec3(face.getStepX(), face.getStepY(), face.getStepZ());
        // Pushes the C4 0.06 blocks out along the face normal. On UP its bottom rests on the
        // surface, on DOWN its top touches the ceiling, and on the sides it is centred on the hit
        // point.
        Vec3 surface = hitLocation.add(normal.scale(0.06));
        double height = this.getBbHeight();
        double posY = switch (face) {
            case UP   -> surface.y;
            case DOWN -> surface.y - height;
            default   -> surface.y - height / 2.0;
        };
        this.setPos(surface.x, posY, surface.z);
    }

    @Override
    public void tick() {
        super.tick();
        // The fuse ticks on the server only, and not at all while the C4 is in flight.
        if (!this.stuck || this.level().isClientSide()) return;

        int fuse = BetterExplosivesConfig.get().c4.fuse_ticks;
        this.fuseTicks++;

        // The beep interval shrinks with the time remaining on the fuse, but never drops below
        // MIN_BEEP_INTERVAL_TICKS.
        int remaining = fuse - this.fuseTicks;
        // With a 200-tick fuse the first interval is 199/10 = 19 ticks. It is 5 ticks at 50
        // remaining, and 2 ticks once fewer than 20 remain.
        int beepEvery = Math.max(MIN_BEEP_INTERVAL_TICKS, remaining / BEEP_INTERVAL_DIVISOR);

        // Only beep while a full beep sound would still finish before the fuse ends.
        boolean canBeep = remaining > BEEP_SOUND_TICKS;
        // Keeps counting even when canBeep is false, so it does not affect detonation after the
        // last beep.
        this.ticksSinceBeep++;
        if (canBeep && this.ticksSinceBeep >= beepEvery) {
            this.ticksSinceBeep = 0;
            this.lastBeepTick = this.fuseTicks;
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                    BetterExplosivesSounds.C4_BEEP, SoundSource.BLOCKS, 1.0f, 0.9f);
        }

        // Detonate once the fuse has expired AND the last beep has fully played, so the last
        // beep is never cut off.
        boolean beepFinished = this.fuseTicks - this.lastBeepTick >= BEEP_SOUND_TICKS;
        // With a 200-tick fuse the last beep comes at fuseTicks ≤ 167, and it detonates at 200.
        // With a fuse of 32 or less it never beeps in flight-stuck mode and detonates at tick 32.
        if (this.fuseTicks >= fuse && beepFinished) {
            this.explode();
        }
    }

    private void explode() {
        // Guards against exploding twice if explode() is reached again after discard.
        if (this.isRemoved()) return;
        this.level().explode(this, this.getX(), this.getY(), this.getZ(),
                BetterExplosivesConfig.get().c4.explosion_power, Level.ExplosionInteraction.TNT);
        this.discard();
    }
}
