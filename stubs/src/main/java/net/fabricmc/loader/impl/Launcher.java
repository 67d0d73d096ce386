// Stand-in host's launcher (not Fabric's or the game's code): loads the mods, starts a server with a stone floor and one player, runs typed commands.
package net.fabricmc.loader.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.block.Blocks;

public final class Launcher {
    private static final String END_OF_INPUT = "\u0000";
    private static boolean modsLoaded;

    private Launcher() {}

    // Runs every mod's main entrypoints, then their client ones, once.
    public static synchronized void loadMods() {
        if (modsLoaded) return;
        modsLoaded = true;
        ModDiscovery.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        ModDiscovery.entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    // A new server whose level is a stone floor (y 0 to 3, x and z -64 to 63) with one joined survival player at the origin.
    public static MinecraftServer startServer() {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        for (int x = -64; x < 64; x++) {
            for (int z = -64; z < 64; z++) {
                for (int y = 0; y <= 3; y++) level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        ServerPlayer player = new ServerPlayer(server, level, UUID.randomUUID());
        player.setPos(0.5, 4.0, 0.5);
        player.setXRot(30.0f);
        player.setOnGround(true);
        player.connection = new ServerGamePacketListenerImpl(player);
        Minecraft.getInstance().connect(player);
        server.getPlayerList().placeNewPlayer(player);
        return server;
    }

    public static void tick(MinecraftServer server) {
        server.tickServer();
        Minecraft.getInstance().tick();
    }

    public static void main(String[] args) throws InterruptedException {
        HostEvents.echo = true;
        MinecraftServer server = startServer();
        ServerPlayer player = server.getPlayerList().getPlayers().get(0);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) lines.add(line);
            } catch (Exception e) {
                System.err.println("input closed: " + e.getMessage());
            }
            lines.add(END_OF_INPUT);
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("server started; type commands");
        while (true) {
            long start = System.nanoTime();
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.equals(END_OF_INPUT)) return;
                if (line.isBlank()) continue;
                HostEvents.log("> " + line);
                server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            }
            tick(server);
            long left = 50 - (System.nanoTime() - start) / 1_000_000;
            if (left > 0) Thread.sleep(left);
        }
    }
}
