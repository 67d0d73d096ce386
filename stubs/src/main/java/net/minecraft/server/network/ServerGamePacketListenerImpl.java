// Stand-in for Minecraft's ServerGamePacketListenerImpl (not the game's code): a player's connection; hands packets to the client.
package net.minecraft.server.network;

import java.util.function.Consumer;

import net.fabricmc.loader.impl.HostEvents;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    public Consumer<Object> client;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public ServerPlayer getPlayer() { return player; }

    /**
     * Hands the packet object straight to client, or drops it when client is null, instead of
     * encoding it for a network connection.
     */
    public void send(Object packet) {
        if (packet instanceof CustomPacketPayload payload) HostEvents.log("payload " + payload.type().id() + " " + payload + " to " + player.getUUID());
        if (client != null) client.accept(packet);
    }

    public void teleport(double x, double y, double z, float yRot, float xRot) {
        player.setPos(x, y, z);
        player.setYRot(yRot);
        player.setXRot(xRot);
        send(new Teleport(x, y, z, yRot, xRot));
    }

    public record Teleport(double x, double y, double z, float yRot, float xRot) {}
}
