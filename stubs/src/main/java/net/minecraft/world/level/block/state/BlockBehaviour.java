// Stand-in for Minecraft's BlockBehaviour (not the game's code): block settings and the use hooks.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        public ResourceKey<Block> id;
        float strength;
        boolean air;
        boolean solid = true;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }

        public Properties strength(float strength) { this.strength = strength; return this; }

        /**
         * Ignored in this stub, while Minecraft marks the block as not hiding its neighbours'
         * faces.
         */
        public Properties noOcclusion() { return this; }

        /**
         * Ignored in this stub, while Minecraft gives drops only when the block is broken with the
         * right tool.
         */
        public Properties requiresCorrectToolForDrops() { return this; }

        public Properties air() { this.air = true; this.solid = false; return this; }

        public Properties noCollision() { this.solid = false; return this; }
    }
}
