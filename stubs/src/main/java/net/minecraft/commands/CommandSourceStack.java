// Stand-in for Minecraft's CommandSourceStack (not the game's code): who runs a command, where, and with which permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    // The one player hosts the world with cheats on, as in single player, so it has the top level.
    public CommandSourceStack(ServerPlayer player) { this(player, 4); }

    private CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public CommandSourceStack withPermission(int permissionLevel) { return new CommandSourceStack(player, permissionLevel); }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public ServerPlayer getPlayer() { return player; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * Taken from the player here; the game's source keeps its own level.
     */
    public ServerLevel getLevel() { return player.serverLevel(); }

    public MinecraftServer getServer() { return player.server; }
}
