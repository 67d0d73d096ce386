/*
 * Implements a reusable straw that restores thirst only while the player looks at water. use
 * starts a 32-tick drinking action when the player is aimed at water, and onUseTick plays sip
 * sounds during it. finishUsingItem checks the aim again, raises the player's entry in the shared
 * thirst map, syncs the new value to the client and damages the straw. A player who looks away
 * before the use finishes gains no thirst, and the straw takes no wear.
 */
package net.dradabex.craftz.thirstMechanics.item;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;
import net.dradabex.craftz.thirstMechanics.packets.ThirstSyncPayload;

public class LifestrawItem extends Item {

    private static final int DRINK_TICKS = 32;
    /**
     * Length of the aiming ray, in blocks.
     */
    private static final double REACH = 5.0;

    public LifestrawItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // When the player is not aimed at water, PASS is returned and no use action begins.
        if (!isAimingAtWater(level, player)) {
            return InteractionResult.PASS;
        }
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return DRINK_TICKS;
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int ticksRemaining) {
        // Sounds play only on the server, and the null player argument makes them audible to every
        // nearby player. The first tick, where ticksRemaining equals 32, is skipped, and after
        // that a sip plays on every tick count divisible by 4.
        if (!level.isClientSide() && ticksRemaining < DRINK_TICKS && ticksRemaining % 4 == 0) {
            level.playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 0.5f,
                level.getRandom().nextFloat() * 0.1f + 0.9f);
        }
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide() && entity instanceof ServerPlayer player) {
            // The aim is checked again because the player can turn away during the 32 ticks.
            if (isAimingAtWater(level, player)) {
                int current = ThirstMechanics.thirstMap.getOrDefault(
                    player.getUUID(), ThirstMechanics.CONFIG.maxThirst);
                // A player missing from the map counts as full. The gain is capped at maxThirst:
                // with the defaults, 15 + 8 = 23 becomes 20.
                int newThirst = Math.min(ThirstMechanics.CONFIG.maxThirst,
                    current + ThirstMechanics.CONFIG.filteredGain);
                ThirstMechanics.thirstMap.put(player.getUUID(), newThirst);
                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 0.7f, 1.0f);
                // Wears the stack by lifestrawUseCost durability points; the break callback does
                // nothing extra.
                stack.hurtAndBreak(ThirstMechanics.CONFIG.lifestrawUseCost,
                    (ServerLevel) level, player,
                    item -> {});
            }
        }
        return stack;
    }

    private static boolean isAimingAtWater(Level level, Player player) {
        // Passing true makes the ray stop at fluid surfaces, so the water block itself can be the
        // block that is hit.
        HitResult hit = player.pick(REACH, 0.0f, true);
        if (hit.getType() != HitResult.Type.BLOCK) return false;
        BlockPos pos = ((BlockHitResult) hit).getBlockPos();
        // The block beside the hit face also counts, which covers a ray that lands on a solid
        // block whose touched face borders water.
        return level.getBlockState(pos).getFluidState().is(FluidTags.WATER)
            || level.getBlockState(pos.relative(((BlockHitResult) hit).getDirection())).getFluidState().is(FluidTags.WATER);
    }
}
