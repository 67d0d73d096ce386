// Stand-in for Minecraft's LivingEntity (not the game's code): health, effects, held items and using an item over time.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private float health = getMaxHealth();
    protected Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usingHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        // Health is stored cut down to an int here, while the real entity saves it as a float.
        output.putInt("Health", (int) health);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        input.getInt("Health").ifPresent(h -> health = h);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Ignores invulnerability, armor and the short invulnerability after a hit, and discards
        // the entity at zero health instead of letting it die and play its death animation as the
        // real entity does.
        if (isRemoved() || amount <= 0) return false;
        setHealth(health - amount);
        if (health <= 0) discard();
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        activeEffects.values().removeIf(effect -> !effect.tick());
        if (!useItem.isEmpty()) updateUsingItem();
    }

    private void updateUsingItem() {
        if (getItemInHand(usingHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
        if (--useItemRemaining <= 0 && !level().isClientSide()) {
            ItemStack result = useItem.finishUsingItem(level(), this);
            if (result != useItem) setItemInHand(usingHand, result);
            stopUsingItem();
        }
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usingHand = hand;
        useItemRemaining = stack.getUseDuration(this);
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }

    /**
     * Fixed at 20 here, while the real value comes from the max-health attribute.
     */
    public float getMaxHealth() { return 20.0f; }

    /**
     * Replaces any effect of the same kind, while the real entity merges the new instance into the
     * existing one.
     */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }

    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    // A ray from the eyes to the other entity's eyes that no solid block stops.
    public boolean hasLineOfSight(Entity other) {
        Vec3 from = getEyePosition();
        Vec3 to = other.getEyePosition();
        Vec3 step = to.subtract(from);
        int steps = (int) Math.ceil(step.length() / 0.1);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.add(step.scale((double) i / steps));
            if (level().getBlockState(BlockPos.containing(p.x, p.y, p.z)).isSolid()) return false;
        }
        return true;
    }
}
