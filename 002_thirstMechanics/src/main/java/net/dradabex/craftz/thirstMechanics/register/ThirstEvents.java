/*
 * Runs the server-side thirst rules: timed decay that can hurt players at the floor, extra drain
 * from sprinting and jumping, bowl filling on client request, and a reset after death. Thirst
 * lives in ThirstMechanics.thirstMap, where a missing entry counts as maxThirst, and each change
 * is pushed to that player as a ThirstSyncPayload. The movement handler keeps its own per-player
 * maps, cleared on disconnect.
 */
package net.dradabex.craftz.thirstMechanics.register;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;
import net.dradabex.craftz.thirstMechanics.packets.FillBowlPayload;
import net.dradabex.craftz.thirstMechanics.packets.ThirstSyncPayload;

public class ThirstEvents {

    /**
     * Last tick's ground state; a missing entry counts as grounded.
     */
    private static final Map<UUID, Boolean> wasOnGround = new HashMap<>();
    /**
     * Not reset when sprinting stops, so short sprints add up toward the next drain.
     */
    private static final Map<UUID, Integer> sprintTickCounter = new HashMap<>();

    public static void register() {

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            int thirst = ThirstMechanics.thirstMap.getOrDefault(player.getUUID(), ThirstMechanics.CONFIG.maxThirst);
            ServerPlayNetworking.send(player, new ThirstSyncPayload(thirst, false));
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {

            // One shared counter, so all players lose a point on the same tick.
            ThirstMechanics.tickCounter++;
            if (ThirstMechanics.tickCounter < ThirstMechanics.CONFIG.decrementIntervalTicks) return;
            ThirstMechanics.tickCounter = 0;

            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                if (player.isCreative()) continue;

                UUID uuid = player.getUUID();
                int current = ThirstMechanics.thirstMap.getOrDefault(uuid, ThirstMechanics.CONFIG.maxThirst);

                if (current <= 0) continue;

                // For example, minimalThirst 0 and current 1 give 0, which then triggers the
                // damage check.
                int newThirst = Math.max(ThirstMechanics.CONFIG.minimalThirst, current - 1);
                ThirstMechanics.thirstMap.put(uuid, newThirst);
                ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));

                float currentHealth = player.getHealth();
                // Damage is capped by the gap to minimalHealth: with minimalHealth 2, health 10
                // requests min(2, 8) = 2 and health 3 requests min(2, 1) = 1.
                if (newThirst == ThirstMechanics.CONFIG.minimalThirst && currentHealth > ThirstMechanics.CONFIG.minimalHealth) {
                    float damage = Math.min(ThirstMechanics.CONFIG.minimalHealth, currentHealth - ThirstMechanics.CONFIG.minimalHealth);
                    player.hurt(player.damageSources().starve(), damage);
                }
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                if (!player.gameMode.isSurvival()) continue;

                UUID uuid = player.getUUID();

                if (player.isSprinting()) {
                    // merge starts a missing count at 1; reaching sprintDrainIntervalTicks drains
                    // and restarts it at 0.
                    int ticks = sprintTickCounter.merge(uuid, 1, Integer::sum);
                    if (ticks >= ThirstMechanics.CONFIG.sprintDrainIntervalTicks) {
                        sprintTickCounter.put(uuid, 0);
                        drainThirst(player, ThirstMechanics.CONFIG.sprintDrainAmount);
                    }
                }

                // A jump is detected as leaving the ground with upward motion
                boolean onGround = player.onGround();
                boolean wasGround = wasOnGround.getOrDefault(uuid, true);
                if (wasGround && !onGround && player.getDeltaMovement().y > 0 && !player.isSwimming() && !player.isFallFlying()) {
                    drainThirst(player, ThirstMechanics.CONFIG.jumpDrainAmount);
                }
                // Written after the check so the next tick compares against this tick.
                wasOnGround.put(uuid, onGround);
            }
        });

        // One bowl from the main hand is consumed per packet; other held items are ignored.
        ServerPlayNetworking.registerGlobalReceiver(FillBowlPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            ItemStack stack = player.getMainHandItem();
            if (!stack.is(Items.BOWL)) return;
            stack.shrink(1);
            ItemStack bowl = new ItemStack(ThirstItems.BOWL_OF_WATER);
            // The last bowl is replaced in hand; otherwise the water bowl goes to the inventory,
            // or is dropped when that is full.
            if (stack.isEmpty()) player.setItemInHand(InteractionHand.MAIN_HAND, bowl);
            else if (!player.getInventory().add(bowl)) player.drop(bowl, false);
            player.playSound(SoundEvents.BUCKET_FILL, 1.0f, 1.0f);
        });

        ServerPlayerEvents.AFTER_RESPAWN.register((player, newPlayer, alive) -> {
            // alive is true when the player did not die, and thirst is then kept.
            if (alive) return;
            ThirstMechanics.thirstMap.put(newPlayer.getUUID(), ThirstMechanics.CONFIG.maxThirst);
            ServerPlayNetworking.send(newPlayer, new ThirstSyncPayload(ThirstMechanics.CONFIG.maxThirst, false));
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // thirstMap is left alone here, so the join handler finds the old value.
            UUID uuid = handler.getPlayer().getUUID();
            wasOnGround.remove(uuid);
            sprintTickCounter.remove(uuid);
        });
    }

    /**
     * Unlike the timed decay, this never damages and syncs only on a real change; for example,
     * current 3, minimalThirst 0 and amount 5 give 0.
     */
    private static void drainThirst(ServerPlayer player, int amount) {
        if (amount <= 0) return;
        UUID uuid = player.getUUID();
        int current = ThirstMechanics.thirstMap.getOrDefault(uuid, ThirstMechanics.CONFIG.maxThirst);
        if (current <= ThirstMechanics.CONFIG.minimalThirst) return;
        int newThirst = Math.max(ThirstMechanics.CONFIG.minimalThirst, current - amount);
        if (newThirst == current) return;
        ThirstMechanics.thirstMap.put(uuid, newThirst);
        ServerPlayNetworking.send(player, new ThirstSyncPayload(newThirst, false));
    }
}
