// Stand-in for Minecraft's ServerLevel (not the game's code): the server's level; ticks block entities and entities, records sounds.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.HostEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public boolean isClientSide() { return false; }

    @Override
    public MinecraftServer getServer() { return server; }

    public List<ServerPlayer> players() { return server.getPlayerList().getPlayers(); }

    /**
     * Only raining is kept, and the clear time, rain time and thundering arguments are ignored,
     * while the real level stores all of them.
     */
    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.raining = raining;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(blockEntity.getBlockPos());
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
                if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = getBlockEntity(pos);
        ClientboundBlockEntityDataPacket packet = blockEntity == null ? null : blockEntity.getUpdatePacket();
        if (packet == null) return;
        for (ServerPlayer player : players()) player.connection.send(packet);
    }

    /**
     * Only logs the sound, while the real level sends a sound packet to nearby players other than
     * except.
     */
    @Override
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        HostEvents.log(String.format("sound %s at %.1f %.1f %.1f", sound.location(), x, y, z));
    }

    /**
     * Always reports success here, while the real level returns false when an entity with the same
     * UUID is already present.
     */
    @Override
    public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        if (entity instanceof Player) return true;
        HostEvents.log("entity added " + entity);
        for (ServerPlayer player : players()) player.connection.send(new ClientboundAddEntityPacket(entity, false));
        return true;
    }

    @Override
    public void onEntityRemoved(Entity entity) {
        super.onEntityRemoved(entity);
        if (entity instanceof Player) return;
        HostEvents.log("entity removed " + entity);
        for (ServerPlayer player : players()) player.connection.send(new ClientboundAddEntityPacket(entity, true));
    }

    @Override
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        new ServerExplosion(this, source, new Vec3(x, y, z), radius).explode();
    }

    /**
     * Sends to every player at any distance and returns the player count, while the real level
     * skips players that are too far away and counts only those reached.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        for (ServerPlayer player : players()) {
            player.connection.send(new ClientboundLevelParticlesPacket(particle, x, y, z, xDist, yDist, zDist, speed, count));
        }
        return players().size();
    }

    public List<Entity> getAllEntities() { return new ArrayList<>(entities); }
}
