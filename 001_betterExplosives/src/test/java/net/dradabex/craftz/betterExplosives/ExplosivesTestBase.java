/*
 * Shared base for the explosives tests. It boots a server through the launcher before each test,
 * rewrites and loads the config, and exposes the first player, the overworld and the client in
 * fields that the tests read and reassign. Its helpers advance the server by ticks, use an item as
 * the server would, list the entities of a type, and count host events by prefix. The event log is
 * cleared at the end of boot, so counts cover only what a test itself caused, until a test clears
 * the log again.
 */
package net.dradabex.craftz.betterExplosives;

import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.HostEvents;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;

import org.junit.jupiter.api.BeforeEach;

/** Boots both mods' sides through the launcher, as the program does, with a fresh server per test. */
abstract class ExplosivesTestBase {
    protected MinecraftServer server;
    protected ServerPlayer player;
    protected ServerLevel level;
    protected Minecraft client;

    @BeforeEach
    void boot() throws Exception {
        // Starts a new server for every test, so world state from earlier tests does not carry
        // over.
        server = Launcher.startServer();
        // Writes the same config file content before each load, so no test depends on a file left
        // by another.
        Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("better-explosives.json"), "{}");
        BetterExplosivesConfig.load();
        // Assumes the launcher has joined at least one player; the first one is used.
        player = server.getPlayerList().getPlayers().get(0);
        player.setGameMode(GameType.CREATIVE);
        level = server.overworld();
        client = Minecraft.getInstance();
        // Clears the log after boot, so events from startup are not counted.
        HostEvents.clear();
    }

    protected void tick(int ticks) {
        // Each step advances the server by one tick through the launcher.
        for (int i = 0; i < ticks; i++) Launcher.tick(server);
    }

    protected void tickUntil(BooleanSupplier done, int maxTicks) {
        // Checks the condition before each tick and stops as soon as it holds. Reaching maxTicks
        // is not a failure, so callers must assert the outcome themselves.
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) tick(1);
    }

    /** Uses the item in the main hand as the server does, and returns the entity it threw. */
    protected <T extends Entity> T throwHeld(Item item, Class<T> type) {
        // A stack of two leaves one item after a throw in survival, so the stack never empties.
        ItemStack stack = new ItemStack(item, 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
        // Returns the first entity of the type, which assumes none existed before the throw.
        return entities(type).get(0);
    }

    protected <T extends Entity> List<T> entities(Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    protected Stream<String> hostEvents() {
        return HostEvents.events().stream();
    }

    protected long events(String prefix) {
        // Counts matching events logged since the last clear.
        return hostEvents().filter(e -> e.startsWith(prefix)).count();
    }
}
