/*
 * Implements a rain collector block whose block entity holds a water percentage. A ticker is
 * attached only for the collector's own block entity type and calls its static tick method. A
 * glass bottle used on the block draws water on the server: it gives purified water if a filter is
 * present and a plain water potion otherwise. Any other held item falls through to the empty-hand
 * use, which opens the collector's menu.
 */
package net.dradabex.craftz.thirstMechanics.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.dradabex.craftz.thirstMechanics.register.ThirstBlocks;
import net.dradabex.craftz.thirstMechanics.register.ThirstItems;

import org.jspecify.annotations.NonNull;

public class RainCollectorBlock extends BaseEntityBlock {

    /**
     * Percentage points taken per bottle. A collector at 25 fills two bottles and is left at 5,
     * which is too little for a third.
     */
    private static final int BOTTLE_AMOUNT = 10;

    public RainCollectorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NonNull BlockPos pos, @NonNull BlockState state) {
        return new RainCollectorBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NonNull Level level, @NonNull BlockState state, @NonNull BlockEntityType<T> type) {
        // Any other block entity type gets no ticker.
        return type == ThirstBlocks.RAIN_COLLECTOR_BLOCK_ENTITY
                ? (l, pos, s, be) -> RainCollectorBlockEntity.tick(l, pos, s, (RainCollectorBlockEntity) be)
                : null;
    }

    @Override
    protected @NonNull InteractionResult useItemOn(@NonNull ItemStack stack, @NonNull BlockState state, @NonNull Level level, @NonNull BlockPos pos,
                                                   @NonNull Player player, @NonNull InteractionHand hand, @NonNull BlockHitResult hit) {
        // TRY_WITH_EMPTY_HAND lets the game fall back to useWithoutItem, which opens the menu for
        // any item that is not a glass bottle.
        if (!stack.is(Items.GLASS_BOTTLE)) return InteractionResult.TRY_WITH_EMPTY_HAND;
        // PASS also covers a missing block entity, not only too little water.
        if (!(level.getBlockEntity(pos) instanceof RainCollectorBlockEntity collector) || collector.getWaterPercent() < BOTTLE_AMOUNT) {
            return InteractionResult.PASS;
        }
        // The client reports success without changing anything; only the server takes water and
        // hands out the bottle.
        if (level.isClientSide()) return InteractionResult.SUCCESS;

        collector.removeWater(BOTTLE_AMOUNT);
        ItemStack filled = collector.hasFilter()
                ? new ItemStack(ThirstItems.PURIFIED_WATER)
                : PotionContents.createItemStack(Items.POTION, Potions.WATER);
        // The bottle is used up before the filled one is placed. When it was the last bottle, the
        // filled item takes the freed hand slot; otherwise it goes into the inventory, or is
        // dropped if the inventory is full.
        stack.shrink(1);
        if (stack.isEmpty()) player.setItemInHand(hand, filled);
        else if (!player.getInventory().add(filled)) player.drop(filled, false);
        return InteractionResult.SUCCESS_SERVER;
    }

    @Override
    protected @NonNull InteractionResult useWithoutItem(@NonNull BlockState state, @NonNull Level level, @NonNull BlockPos pos,
                                                        @NonNull Player player, @NonNull BlockHitResult hit) {
        // Only the server opens the menu, but SUCCESS is returned on both sides so the use counts
        // as handled.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof RainCollectorBlockEntity collector) {
            player.openMenu(collector);
        }
        return InteractionResult.SUCCESS;
    }
}
