// Stand-in for Minecraft's BlockHitResult (not the game's code): a block and the face a ray entered.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;
    private final Direction direction;
    private final boolean miss;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this(location, direction, blockPos, inside, false);
    }

    private BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside, boolean miss) {
        super(location);
        this.direction = direction;
        this.blockPos = blockPos;
        this.miss = miss;
    }

    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
        return new BlockHitResult(location, direction, pos, false, true);
    }

    // The face of the hit block that a path coming from the other block went through.
    public static Direction enteredFace(BlockPos from, BlockPos hit) {
        if (from.getY() != hit.getY()) return from.getY() > hit.getY() ? Direction.UP : Direction.DOWN;
        if (from.getX() != hit.getX()) return from.getX() > hit.getX() ? Direction.EAST : Direction.WEST;
        return from.getZ() > hit.getZ() ? Direction.SOUTH : Direction.NORTH;
    }

    public BlockPos getBlockPos() { return blockPos; }

    public Direction getDirection() { return direction; }

    @Override
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
