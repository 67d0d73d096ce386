// Stand-in for Minecraft's entity add and remove packets (not the game's code): the client level mirrors the server's entities.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

public record ClientboundAddEntityPacket(Entity entity, boolean removed) {
}
