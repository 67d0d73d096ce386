// Stand-in for Minecraft's ClientLevel (not the game's code): the client's view of the server level; its own block entity copies, the entities sent to it.
package net.minecraft.client.multiplayer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) { this.server = server; }

    @Override
    public boolean isClientSide() { return true; }

    public void addEntity(Entity entity) {
        entities.add(entity);
        ClientEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    @Override
    public BlockState getBlockState(BlockPos pos) { return server.getBlockState(pos); }

    // The client's copy, made from the server's update tag (as chunk data carries it) when first seen.
    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        BlockEntity serverSide = server.getBlockEntity(pos);
        BlockEntity own = blockEntities.get(pos);
        if (serverSide == null) {
            blockEntities.remove(pos);
            return null;
        }
        // A copy of the same type is kept as is; the game also applies block entity update
        // packets.
        if (own == null || own.getType() != serverSide.getType()) {
            own = serverSide.getType().create(pos, serverSide.getBlockState());
            own.setLevel(this);
            own.loadWithComponents(serverSide.getUpdateTag(HolderLookup.Provider.EMPTY));
            blockEntities.put(pos, own);
        }
        return own;
    }
}
