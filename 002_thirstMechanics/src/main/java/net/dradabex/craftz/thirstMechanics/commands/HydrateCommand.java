/*
 * Registers the game-master-only /hydrate command. Running it sets the calling player's entry in
 * the shared ThirstMechanics.thirstMap to CONFIG.maxThirst. It then sends the same value to that
 * player's client in a ThirstSyncPayload, so the HUD matches the server at once.
 */
package net.dradabex.craftz.thirstMechanics.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;
import net.dradabex.craftz.thirstMechanics.packets.ThirstSyncPayload;

public class HydrateCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("hydrate")
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .executes(context -> {
                    // getPlayerOrException throws when the source is not a player, such as the
                    // server console, so the command fails before the map is touched.
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    int max = ThirstMechanics.CONFIG.maxThirst;
                    ThirstMechanics.thirstMap.put(player.getUUID(), max);
                    // The value sent is the one just stored. ThirstTickTest checks this by reading
                    // 20 on both sides after the command.
                    ServerPlayNetworking.send(player, new ThirstSyncPayload(max, false));
                    return 1;
                })
        );
    }
}
