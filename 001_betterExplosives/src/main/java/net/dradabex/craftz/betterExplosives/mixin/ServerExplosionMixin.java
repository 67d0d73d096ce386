/*
 * Injected at the start of ServerExplosion.interactWithBlocks. When the falling_blocks option is
 * on, each non-air target block may be turned into a falling block entity flung away from the
 * explosion centre, with chance falling_blocks_chance and up to falling_blocks_max per explosion.
 * Each converted position is set to air before the method's own block handling runs.
 */
package net.dradabex.craftz.betterExplosives.mixin;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.dradabex.craftz.betterExplosives.config.BetterExplosivesConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerExplosion.class)
public class ServerExplosionMixin {

    @Inject(method = "interactWithBlocks", at = @At("HEAD"))
    private void onInteractWithBlocks(List<BlockPos> targetBlocks, CallbackInfo ci) {
        BetterExplosivesConfig.ExplosionsConfig ecfg = BetterExplosivesConfig.get().explosions;
        if (!ecfg.falling_blocks) return;

        // The double cast through Object lets the mixin reach the ServerExplosion instance it is
        // merged into.
        ServerExplosion self = (ServerExplosion)(Object)this;
        ServerLevel level = self.level();
        Vec3 center = self.center();
        int debrisSpawned = 0;

        for (BlockPos pos : targetBlocks) {
            BlockState state = level.getBlockState(pos);
            if (state.isAir()) continue;

            // The cap is tested first, so once it is reached the && short-circuits and no random
            // number is drawn.
            boolean asDebris = debrisSpawned < ecfg.falling_blocks_max
                    && level.getRandom().nextDouble() < ecfg.falling_blocks_chance;

            if (asDebris) {
                Vec3 dir = new Vec3(
                        pos.getX() + 0.5 - center.x,
                        pos.getY() + 0.5 - center.y,
                        pos.getZ() + 0.5 - center.z).normalize();
                // power falls in [0.5, 2.0).
                double power = 0.5 + level.getRandom().nextDouble() * 1.5;
                double rand = 0.2;

                FallingBlockEntity falling = FallingBlockEntity.fall(level, pos, state);
                // The vertical part always gets 1.5 to 2.0 added, so debris rises even below the
                // centre: a block directly below with power 0.5 gets -0.5 plus 1.5..2.0, which is
                // 1.0..1.5 upward. Horizontal jitter stays within ±0.1.
                falling.setDeltaMovement(new Vec3(
                        dir.x * power + (level.getRandom().nextDouble() - 0.5) * rand,
                        dir.y * power + level.getRandom().nextDouble() * 0.5 + 1.5,
                        dir.z * power + (level.getRandom().nextDouble() - 0.5) * rand));
                falling.time = 1;
                debrisSpawned++;
                // UPDATE_CLIENTS sends the change to clients without neighbour updates, and leaves
                // air here for the rest of interactWithBlocks.
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
        }
        // The original loop then breaks the blocks left, with their drops, chain reactions and neighbour updates.
    }
}
