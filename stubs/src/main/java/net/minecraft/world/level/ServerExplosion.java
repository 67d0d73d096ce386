// Stand-in for Minecraft's ServerExplosion (not the game's code): finds the blocks within its radius, breaks them and hurts the entities around.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.HostEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ServerExplosion {
    private final ServerLevel level;
    private final Entity source;
    private final Vec3 center;
    private final float radius;

    public ServerExplosion(ServerLevel level, Entity source, Vec3 center, float radius) {
        this.level = level;
        this.source = source;
        this.center = center;
        this.radius = radius;
    }

    public ServerLevel level() { return level; }

    public Vec3 center() { return center; }

    public void explode() {
        List<BlockPos> blocks = new ArrayList<>();
        int r = (int) Math.ceil(radius);
        BlockPos c = BlockPos.containing(center.x, center.y, center.z);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = new BlockPos(c.getX() + x, c.getY() + y, c.getZ() + z);
                    // Every non-air block within the radius is taken in this stub, with none of
                    // the ray casting or blast resistance Minecraft uses to decide what breaks.
                    if (!level.getBlockState(pos).isAir() && center.distanceTo(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5)) <= radius) {
                        blocks.add(pos);
                    }
                }
            }
        }
        HostEvents.log(String.format("explosion at %.1f %.1f %.1f power %.1f, %d blocks", center.x, center.y, center.z, radius, blocks.size()));
        hurtEntities();
        interactWithBlocks(blocks);
    }

    // Entities within two blocks past the radius, other than the source, take up to 4 damage per unit of power, less further out.
    private void hurtEntities() {
        double reach = radius + 2.0;
        AABB box = new AABB(center.x - reach, center.y - reach, center.z - reach, center.x + reach, center.y + reach, center.z + reach);
        for (Entity entity : level.getEntities(source, box)) {
            double closeness = 1.0 - entity.position().distanceTo(center) / reach;
            if (closeness <= 0) continue;
            // Damage here falls off linearly with distance and has no exposure check, while
            // Minecraft scales it by how much of the entity the blast reaches and also knocks the
            // entity back.
            float damage = (float) (4.0 * radius * closeness);
            entity.hurtServer(level, level.damageSources().explosion(source, source), damage);
        }
    }

    private void interactWithBlocks(List<BlockPos> blocks) {
        // Blocks are set to air without drops, unlike Minecraft, which can drop their loot.
        for (BlockPos pos : blocks) level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }
}
