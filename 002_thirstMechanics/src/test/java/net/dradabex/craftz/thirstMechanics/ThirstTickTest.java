/*
 * Tests the server's thirst ticks and their sync to ThirstMechanicsClient's static fields. It
 * covers the interval drain, damage at minimal thirst held at a health floor, the creative
 * exemption, sprint and jump drains, joining and respawning, saving with the player, and the
 * /hydrate command with and without permission. Intervals and amounts are shortened through CONFIG
 * so each effect shows within a few ticks.
 */
package net.dradabex.craftz.thirstMechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.dradabex.craftz.thirstMechanics.client.ThirstMechanicsClient;

import org.junit.jupiter.api.Test;

class ThirstTickTest extends ThirstTestBase {

    @Test
    void thirstFallsEachIntervalAndIsSentToTheClient() {
        ThirstMechanics.CONFIG.decrementIntervalTicks = 10;
        // At tick 10 thirst drops from 20 to 19 and the client receives it. Nine more ticks, 19 in
        // all, bring no second drop.
        tick(10);
        assertEquals(19, thirst());
        assertEquals(19, ThirstMechanicsClient.thirst);
        tick(9);
        assertEquals(19, thirst());
    }

    @Test
    void atMinimalThirstThePlayerIsHurtButNeverBelowMinimalHealth() {
        ThirstMechanics.CONFIG.decrementIntervalTicks = 10;
        // Thirst falls from 2 to 1, and health from 2.5 to 1.5.
        setThirst(2);
        player.setHealth(2.5f);
        tick(10);
        assertEquals(1, thirst());
        assertEquals(1.5f, player.getHealth(), 1e-6);
        // At minimal thirst thirst stays at 1, but the next hit is cut so health stops at 1.0.
        // Later intervals leave it there.
        tick(10);
        assertEquals(1, thirst());
        assertEquals(1.0f, player.getHealth(), 1e-6);
        tick(10);
        assertEquals(1.0f, player.getHealth(), 1e-6);
    }

    @Test
    void creativePlayersDoNotGetThirsty() {
        ThirstMechanics.CONFIG.decrementIntervalTicks = 10;
        ThirstMechanics.CONFIG.sprintDrainIntervalTicks = 5;
        // In creative mode, neither the 10-tick interval nor the 5-tick sprint drain lowers thirst
        // over 20 ticks.
        player.setGameMode(GameType.CREATIVE);
        player.setSprinting(true);
        tick(20);
        assertEquals(20, thirst());
    }

    @Test
    void sprintingDrainsThirstEachSprintInterval() {
        ThirstMechanics.CONFIG.sprintDrainIntervalTicks = 5;
        ThirstMechanics.CONFIG.sprintDrainAmount = 3;
        player.setSprinting(true);
        // Five sprinting ticks take 20 - 3 = 17. After sprinting stops, the default interval adds
        // no further drop within the next 10 ticks.
        tick(5);
        assertEquals(17, thirst());
        player.setSprinting(false);
        tick(10);
        assertEquals(17, thirst());
    }

    @Test
    void jumpingDrainsOnlyWhenConfigured() {
        // The default jumpDrainAmount drains nothing; an amount of 2 gives 18. At minimal thirst a
        // jump does not go lower.
        jump();
        assertEquals(20, thirst());
        ThirstMechanics.CONFIG.jumpDrainAmount = 2;
        jump();
        assertEquals(18, thirst());
        setThirst(ThirstMechanics.CONFIG.minimalThirst);
        jump();
        assertEquals(ThirstMechanics.CONFIG.minimalThirst, thirst());
    }

    /**
     * A jump shows up as standing on the ground for one tick, then airborne with an upward speed
     * of 0.42 on the next.
     */
    private void jump() {
        player.setOnGround(true);
        tick(1);
        player.setOnGround(false);
        player.setDeltaMovement(0, 0.42, 0);
        tick(1);
    }

    @Test
    void joiningSendsTheStoredThirstAndRespawningRefillsIt() {
        setThirst(7);
        // Rejoining sends the stored 7 to the client.
        server.getPlayerList().remove(player);
        server.getPlayerList().placeNewPlayer(player);
        assertEquals(7, ThirstMechanicsClient.thirst);

        // Respawning refills thirst to 20 on both server and client.
        ServerPlayer respawned = server.getPlayerList().respawn(player, false);
        assertEquals(20, ThirstMechanics.thirstMap.get(respawned.getUUID()));
        assertEquals(20, ThirstMechanicsClient.thirst);
    }

    @Test
    void thirstIsSavedWithThePlayerAndReadBack() {
        setThirst(7);
        // The thirst saved in the tag, 7, overrides the 15 set afterwards.
        CompoundTag tag = player.saveWithoutId(new ValueOutput(new CompoundTag()));
        setThirst(15);
        player.load(new ValueInput(tag));
        assertEquals(7, thirst());

        // A tag with no saved thirst gives 20.
        player.load(new ValueInput(new CompoundTag()));
        assertEquals(20, thirst());
    }

    @Test
    void hydrateCommandRefillsAndSyncs() {
        setThirst(3);
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/hydrate");
        assertEquals(20, thirst());
        assertEquals(20, ThirstMechanicsClient.thirst);
        assertEquals(false, ThirstMechanicsClient.poisoned);

        setThirst(3);
        // At permission level 0 the command is refused, so thirst stays at 3.
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack().withPermission(0), "/hydrate");
        assertEquals(3, thirst());
    }
}
