// Stand-in for Minecraft's Entity (not the game's code): position, motion, rotation, synched data and saving of a thing in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    private final EntityType<?> type;
    private Level level;
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    public double xo, yo, zo;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public boolean noPhysics;
    private boolean noGravity;
    private boolean onGround;
    private boolean removed;
    private boolean sprinting;
    private int airSupply = 300;
    private int remainingFireTicks;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public void tick() {
        tickCount++;
        xo = getX();
        yo = getY();
        zo = getZ();
        yRotO = yRot;
        xRotO = xRot;
        // Fire only counts down here; the game also deals 1 damage every 20 ticks to an entity
        // that is not fire-immune.
        if (remainingFireTicks > 0) remainingFireTicks--;
        // The game removes an entity 64 blocks below the level's minimum height, not at a fixed
        // -64.
        if (getY() < -64) discard();
    }

    public final void hurt(DamageSource source, float amount) {
        if (level instanceof ServerLevel serverLevel) hurtServer(serverLevel, source, amount);
    }

    public CompoundTag saveWithoutId(ValueOutput output) {
        // The game also saves position, motion, rotation, UUID, air and fire; here only NoGravity
        // and subclass data are written, so load restores nothing else.
        output.putBoolean("NoGravity", noGravity);
        addAdditionalSaveData(output);
        return output.tag();
    }

    public void load(ValueInput input) {
        noGravity = input.getBooleanOr("NoGravity", false);
        readAdditionalSaveData(input);
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public int getId() { return id; }

    public UUID getUUID() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public Vec3 position() { return position; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void setPos(Vec3 pos) { position = pos; }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public float getBbWidth() { return type.getWidth(); }

    public float getBbHeight() { return type.getHeight(); }

    public AABB getBoundingBox() {
        double w = getBbWidth() / 2.0;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
    }

    public float getEyeHeight() { return getBbHeight() * 0.85f; }

    public double getEyeY() { return getY() + getEyeHeight(); }

    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        double cosPitch = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
    }

    public double distanceTo(Entity other) { return position.distanceTo(other.position); }

    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }

    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }

    public void pushFromExplosion(Vec3 push) { deltaMovement = deltaMovement.add(push); }

    public boolean isNoGravity() { return noGravity; }

    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

    public boolean onGround() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean isSprinting() { return sprinting; }

    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    /**
     * This is fixed at false here; in the game, swimming and fall-flying follow the entity's
     * state.
     */
    public boolean isSwimming() { return false; }

    public boolean isFallFlying() { return false; }

    public int getAirSupply() { return airSupply; }

    public void setAirSupply(int airSupply) { this.airSupply = airSupply; }

    public int getMaxAirSupply() { return 300; }

    public void igniteForTicks(int ticks) { remainingFireTicks = Math.max(remainingFireTicks, ticks); }

    public boolean isOnFire() { return remainingFireTicks > 0; }

    public DamageSources damageSources() { return level.damageSources(); }

    public RandomSource getRandom() { return random; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // The game skips silent entities and uses the entity's own sound source; this stub always
        // plays with NEUTRAL.
        level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public boolean isRemoved() { return removed; }

    public boolean isAlive() { return !removed; }

    public void discard() {
        if (removed) return;
        removed = true;
        level.onEntityRemoved(this);
    }

    @Override
    public String toString() { return type + "#" + id + " at " + position; }
}
