// Stand-in for Minecraft's MultiPlayerGameMode (not the game's code): the client's item use, passed on to the server.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private final ClientPacketListener connection;

    public MultiPlayerGameMode(Minecraft minecraft, ClientPacketListener connection) {
        this.minecraft = minecraft;
        this.connection = connection;
    }

    public InteractionResult useItem(Player player, InteractionHand hand) {
        InteractionResult result = UseItemCallback.EVENT.invoker().interact(player, minecraft.level, hand);
        if (result != InteractionResult.PASS) return result;
        // Calls the server's game mode directly and returns its result, whereas the game sends a
        // packet and uses the item on the client.
        ServerPlayer serverPlayer = connection.serverPlayer();
        return serverPlayer.gameMode.useItem(serverPlayer, serverPlayer.serverLevel(), serverPlayer.getItemInHand(hand), hand);
    }
}
