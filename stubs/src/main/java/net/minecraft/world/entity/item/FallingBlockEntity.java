// Stand-in for Minecraft's FallingBlockEntity (not the game's code): a block that flies, gaining 0.05 downward speed a tick, and lands as a block again.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = EntityType.Builder.<FallingBlockEntity>of((type, level) -> null, null)
            .sized(1.0f, 1.0f).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("falling_block")));
    private final BlockState blockState;
    /**
     * Never advanced here, unlike the real entity, which counts its ticks in it.
     */
    public int time;

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        super(FALLING_BLOCK, level);
        this.blockState = state;
        setPos(x, y, z);
    }

    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state);
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        level.addFreshEntity(entity);
        return entity;
    }

    public BlockState getBlockState() { return blockState; }

    @Override
    public void tick() {
        super.tick();
        Vec3 next = position().add(getDeltaMovement());
        BlockPos below = BlockPos.containing(next.x, next.y, next.z);
        if (level().getBlockState(below).isSolid() || next.y < -64) {
            BlockPos rest = below.above();
            if (level().getBlockState(rest).isAir()) level().setBlock(rest, blockState, Block.UPDATE_ALL);
            discard();
            return;
        }
        setPos(next);
        // Adds 0.05 downward speed each tick with no drag, while the real entity uses 0.04 gravity
        // and 0.98 drag.
        setDeltaMovement(getDeltaMovement().add(0, -0.05, 0));
    }
}
