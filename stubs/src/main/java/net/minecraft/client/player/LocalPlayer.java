// Stand-in for Minecraft's LocalPlayer (not the game's code): the client's player, copying the server player's state each tick.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Creative mode and effects are read live from the server player and state is copied each tick,
 * where the game learns them from packets.
 */
public class LocalPlayer extends Player {
    public final ClientPacketListener connection;

    public LocalPlayer(ClientLevel level, ClientPacketListener connection) {
        super(level, connection.serverPlayer().getUUID());
        this.connection = connection;
        copyFromServer();
    }

    @Override
    public boolean isCreative() { return connection.serverPlayer().isCreative(); }

    @Override
    public MobEffectInstance getEffect(MobEffect effect) { return connection.serverPlayer().getEffect(effect); }

    @Override
    public boolean hasEffect(MobEffect effect) { return connection.serverPlayer().hasEffect(effect); }

    @Override
    public void tick() {
        super.tick();
        copyFromServer();
    }

    // Position, look, air, health and the very same item stacks as the server player.
    private void copyFromServer() {
        ServerPlayer server = connection.serverPlayer();
        setPos(server.position());
        setYRot(server.getYRot());
        setXRot(server.getXRot());
        setAirSupply(server.getAirSupply());
        setHealth(server.getHealth());
        Inventory from = server.getInventory();
        Inventory to = getInventory();
        for (int i = 0; i < to.getContainerSize(); i++) to.setItem(i, from.getItem(i));
        to.setSelectedSlot(from.getSelectedSlot());
    }
}
