// Stand-in for Minecraft's PlayerList (not the game's code): joins, leaves and respawns players, firing Fabric's events.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    /**
     * Returns a copy, so changes to it never reach this list, while the real method gives the live
     * list.
     */
    public List<ServerPlayer> getPlayers() { return new ArrayList<>(players); }

    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerPlayer player : players) if (player.getUUID().equals(uuid)) return player;
        return null;
    }

    public void placeNewPlayer(ServerPlayer player) {
        if (player.connection == null) player.connection = new ServerGamePacketListenerImpl(player);
        players.add(player);
        player.level().addFreshEntity(player);
        PacketSender sender = payload -> player.connection.send(payload);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, sender, server);
    }

    public void remove(ServerPlayer player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, server);
        players.remove(player);
        player.level().onEntityRemoved(player);
    }

    // Replaces the player by a new one at the same UUID, keeping the connection.
    public ServerPlayer respawn(ServerPlayer player, boolean alive) {
        ServerPlayer newPlayer = new ServerPlayer(server, player.serverLevel(), player.getUUID());
        newPlayer.connection = player.connection;
        newPlayer.connection.player = newPlayer;
        newPlayer.setGameMode(player.gameMode.getGameModeForPlayer());
        // Always uses this fixed spot, while the real respawn uses the player's respawn point or
        // the world spawn.
        newPlayer.setPos(0.5, 4.0, 0.5);
        players.set(players.indexOf(player), newPlayer);
        player.level().onEntityRemoved(player);
        player.level().addFreshEntity(newPlayer);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, newPlayer, alive);
        return newPlayer;
    }
}
