/*
 * Gives every thirst test a server, its first player, the overworld and the client. It also
 * provides helpers that tick the server, and that read and write the player's entry in the static
 * ThirstMechanics.thirstMap keyed by UUID.
 */
package net.dradabex.craftz.thirstMechanics;

import net.fabricmc.loader.impl.HostEvents;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.dradabex.craftz.thirstMechanics.config.ThirstConfig;

import org.junit.jupiter.api.BeforeEach;

/** Boots both sides of the game through the launcher, as the program does, with a fresh server per test. */
abstract class ThirstTestBase {
    protected MinecraftServer server;
    protected ServerPlayer player;
    protected ServerLevel level;
    protected Minecraft client;

    @BeforeEach
    void boot() {
        server = Launcher.startServer();
        // CONFIG and tickCounter are static and outlive each server start, so they are reset here
        // to keep tests independent.
        ThirstMechanics.CONFIG = new ThirstConfig();
        ThirstMechanics.tickCounter = 0;
        HostEvents.clear();
        player = server.getPlayerList().getPlayers().get(0);
        level = server.overworld();
        client = Minecraft.getInstance();
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) Launcher.tick(server);
    }

    protected int thirst() {
        // A player with no entry reads as CONFIG.maxThirst, so a fresh player counts as full.
        return ThirstMechanics.thirstMap.getOrDefault(player.getUUID(), ThirstMechanics.CONFIG.maxThirst);
    }

    protected void setThirst(int thirst) {
        ThirstMechanics.thirstMap.put(player.getUUID(), thirst);
    }

    /** Uses the held item as the server does and keeps ticking until the use is over. */
    protected InteractionResult useHeld(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        InteractionResult result = player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
        // The 200-tick limit stops the loop even when a use never ends.
        for (int i = 0; i < 200 && player.isUsingItem(); i++) tick(1);
        return result;
    }
}
