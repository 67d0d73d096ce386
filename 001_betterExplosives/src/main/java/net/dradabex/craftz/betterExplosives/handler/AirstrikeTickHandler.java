/*
 * At the end of every server tick, moves each player listed in AirstrikeCommand.trackedBombs
 * (keyed by player UUID) to a point beside and above their bomb and turns them to face it, so
 * their view follows the bomb's flight. An entry is dropped once its player is offline or its bomb
 * is no longer alive. register has to be called once to hook tick into the server tick event.
 */
package net.dradabex.craftz.betterExplosives.handler;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.command.AirstrikeCommand;

public class AirstrikeTickHandler {

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(AirstrikeTickHandler::tick);
    }

    private static void tick(MinecraftServer server) {
        Iterator<Map.Entry<UUID, ThrowableItemProjectile>> it = AirstrikeCommand.trackedBombs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, ThrowableItemProjectile> entry = it.next();
            ServerPlayer viewer = server.getPlayerList().getPlayer(entry.getKey());
            ThrowableItemProjectile bomb = entry.getValue();
            // Removing through the iterator is what lets entries be dropped mid-loop without a
            // ConcurrentModificationException.
            if (viewer == null || !bomb.isAlive()) {
                it.remove();
                continue;
            }

            Vec3 bombPos = bomb.position();
            Vec3 bombVel = bomb.getDeltaMovement();
            // A bomb with zero velocity cannot be normalized, so +X is used as the heading in that
            // case.
            Vec3 velNorm = bombVel.length() > 0 ? bombVel.normalize() : new Vec3(1, 0, 0);
            // Rotate 90° around Y axis to get screen-right, offset along it
            Vec3 lateral = new Vec3(-velNorm.z, 0, velNorm.x).scale(3.0);
            // Example: heading (0,0,1) gives lateral (-3,0,0), so the player sits 3 blocks to the
            // side of the bomb and 1.5 above it.
            Vec3 followPos = bombPos.add(lateral).add(0, 1.5, 0);

            // Face the viewer towards the bomb
            Vec3 toBomb = bombPos.subtract(followPos);
            // With yaw 0 facing +Z, atan2(-x, z) gives the heading; for toBomb (3,-1.5,0), yaw is
            // -90 (facing +X) and pitch is atan2(1.5, 3), about 26.6, where a positive value means
            // looking down.
            float yaw = (float) Math.toDegrees(Math.atan2(-toBomb.x, toBomb.z));
            float pitch = (float) Math.toDegrees(Math.atan2(-toBomb.y,
                    Math.sqrt(toBomb.x * toBomb.x + toBomb.z * toBomb.z)));

            viewer.connection.teleport(followPos.x, followPos.y, followPos.z, yaw, pitch);
        }
    }
}
