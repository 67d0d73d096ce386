// Stand-in for Minecraft's ClientPacketListener (not the game's code): handles the packets the server sends this client.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetContentPacket;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientPacketListener {
    private final Minecraft minecraft;
    private final ServerPlayer serverPlayer;

    public ClientPacketListener(Minecraft minecraft, ServerPlayer serverPlayer) {
        this.minecraft = minecraft;
        this.serverPlayer = serverPlayer;
    }

    // Stand-in: the server's side of this connection.
    public ServerPlayer serverPlayer() { return serverPlayer; }

    /**
     * One handler dispatches by type here; in Minecraft each packet calls its own handle method,
     * which first moves the work to the client thread.
     */
    public void handle(Object packet) {
        if (packet instanceof CustomPacketPayload payload) {
            ClientPlayNetworking.receive(payload);
        } else if (packet instanceof ClientboundBlockEntityDataPacket data) {
            BlockEntity blockEntity = minecraft.level.getBlockEntity(data.pos());
            if (blockEntity != null) blockEntity.loadWithComponents(data.tag());
        } else if (packet instanceof ClientboundAddEntityPacket add) {
            if (add.removed()) minecraft.level.removeEntity(add.entity());
            else minecraft.level.addEntity(add.entity());
        } else if (packet instanceof ClientboundLevelParticlesPacket p) {
            // count 0: one particle moving by dist * maxSpeed; else count particles spread by dist, random speeds up to maxSpeed.
            RandomSource r = minecraft.level.getRandom();
            if (p.count() == 0) {
                minecraft.particleEngine.createParticle(p.particle(), p.x(), p.y(), p.z(), p.xDist() * p.maxSpeed(), p.yDist() * p.maxSpeed(), p.zDist() * p.maxSpeed());
            }
            for (int i = 0; i < p.count(); i++) {
                minecraft.particleEngine.createParticle(p.particle(), p.x() + r.nextGaussian() * p.xDist(), p.y() + r.nextGaussian() * p.yDist(), p.z() + r.nextGaussian() * p.zDist(),
                        r.nextGaussian() * p.maxSpeed(), r.nextGaussian() * p.maxSpeed(), r.nextGaussian() * p.maxSpeed());
            }
        } else if (packet instanceof ClientboundOpenScreenPacket open) {
            MenuScreens.create(open.type(), minecraft, open.containerId(), open.title());
        } else if (packet instanceof ClientboundContainerSetContentPacket content) {
            AbstractContainerMenu menu = minecraft.player.containerMenu;
            // Only the open menu is filled; Minecraft also fills the player's inventory menu when
            // the container id is 0.
            if (menu.containerId == content.containerId()) menu.initializeContents(content);
        }
    }
}
