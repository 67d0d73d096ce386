/*
 * Places a LandmineEntity when used on the top face of a block. The server spawns the mine centred
 * on that block's upper surface, plays the activation sound there and takes one item from the
 * stack. A click on any other face returns PASS, so nothing is placed.
 */
package net.dradabex.craftz.betterExplosives.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.dradabex.craftz.betterExplosives.entity.LandmineEntity;
import net.dradabex.craftz.betterExplosives.register.BetterExplosivesSounds;

// Placed on the top face of a block.
public class LandmineItem extends Item {

    public LandmineItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (context.getClickedFace() != Direction.UP) return InteractionResult.PASS;
        Level level = context.getLevel();
        if (!level.isClientSide()) {
            BlockPos pos = context.getClickedPos();
            // +0.5 centres the mine on X and Z and +1.0 puts it on top of the clicked block; e.g.
            // clicking block (4, 63, -2) places it at (4.5, 64.0, -1.5).
            LandmineEntity mine = new LandmineEntity(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5);
            level.addFreshEntity(mine);
            level.playSound(null, mine.getX(), mine.getY(), mine.getZ(),
                    BetterExplosivesSounds.MINE_ACTIVATION, SoundSource.BLOCKS, 1.0f, 1.0f);
            context.getItemInHand().consume(1, context.getPlayer());
        }
        // SUCCESS is returned on both sides, while only the server changes the world.
        return InteractionResult.SUCCESS;
    }
}
