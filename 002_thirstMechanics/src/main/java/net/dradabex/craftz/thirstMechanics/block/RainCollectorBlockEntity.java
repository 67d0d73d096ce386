/*
 * Stores one rain collector's water level, a one-slot inventory and filter state, and keeps them
 * in world saves and client updates. The server tick reads the slot every tick to set hasFilter.
 * On every rainFillIntervalTicks-th call, it adds rainFillAmount when it is raining and the sky is
 * open, capped at 100. tick and removeWater both mark the entity dirty and send a block update,
 * which makes clients fetch getUpdateTag. The menu receives the live inventory and containerData,
 * so an open screen tracks waterPercent.
 */
package net.dradabex.craftz.thirstMechanics.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.dradabex.craftz.thirstMechanics.ThirstMechanics;
import net.dradabex.craftz.thirstMechanics.menu.RainCollectorMenu;
import net.dradabex.craftz.thirstMechanics.register.ThirstBlocks;
import net.dradabex.craftz.thirstMechanics.register.ThirstItems;

import org.jspecify.annotations.NonNull;

public class RainCollectorBlockEntity extends BlockEntity implements MenuProvider {

    private int waterPercent = 0;
    private boolean hasFilter = false;
    private int filterDurability = 0;
    private final SimpleContainer inventory = new SimpleContainer(1);
    /**
     * Exposes waterPercent at index 0 only. Other indexes read as 0, and writes to them are
     * ignored.
     */
    private final ContainerData containerData = new ContainerData() {
        @Override
        public int get(int i) {
            return i == 0 ? waterPercent : 0;
        }

        @Override
        public void set(int i, int v) {
            if (i == 0) waterPercent = v;
        }

        @Override
        public int getCount() {
            return 1;
        }
    };

    /**
     * Counts calls toward the fill interval. It is not saved, so it starts again at 0 after a
     * load.
     */
    private int tickCounter = 0;

    public RainCollectorBlockEntity(BlockPos pos, BlockState state) {
        super(ThirstBlocks.RAIN_COLLECTOR_BLOCK_ENTITY, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, RainCollectorBlockEntity be) {
        // Only the server changes state. Clients get their values from the update tag.
        if (level.isClientSide()) return;

        // Check for filter
        ItemStack filterStack = be.inventory.getItem(0);
        // Set from the slot on every call, before the interval check, so the flag follows the slot
        // at once.
        be.hasFilter = filterStack.is(ThirstItems.ACTIVATED_CHARCOAL);

        be.tickCounter++;
        // With an interval of 20, this returns for counts 1 to 19 and goes on at 20. The reset
        // below happens even when it is not raining, so the interval keeps running.
        if (be.tickCounter < ThirstMechanics.CONFIG.rainFillIntervalTicks) return;
        be.tickCounter = 0;

        if (!level.isRaining()) return;
        if (!level.canSeeSky(pos.above())) return;
        if (be.waterPercent >= 100) return;

        // Clamped at 100. For example, 95 plus an amount of 10 gives 100.
        be.waterPercent = Math.min(100, be.waterPercent + ThirstMechanics.CONFIG.rainFillAmount);
        be.setChanged();
        // Makes the server send getUpdatePacket so clients see the new level.
        level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
    }

    @Override
    protected void saveAdditional(@NonNull ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("waterPercent", waterPercent);
        output.putBoolean("hasFilter", hasFilter);
        output.putInt("filterDurability", filterDurability);
        ContainerHelper.saveAllItems(output, inventory.getItems());
    }

    @Override
    protected void loadAdditional(@NonNull ValueInput input) {
        super.loadAdditional(input);
        // A missing key falls back to 0 or false, so older saves still load.
        waterPercent = input.getInt("waterPercent").orElse(0);
        hasFilter = input.getBooleanOr("hasFilter", false);
        filterDurability = input.getInt("filterDurability").orElse(0);
        ContainerHelper.loadAllItems(input, inventory.getItems());
    }

    public int getWaterPercent() {
        return waterPercent;
    }

    public boolean hasFilter() {
        return hasFilter;
    }

    public void removeWater(int amount) {
        // Never goes below 0. For example, removing 40 from 30 leaves 0.
        waterPercent = Math.max(0, waterPercent - amount);
        setChanged();
        // level is null until the entity is placed in a world.
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    public AbstractContainerMenu createMenu(int syncId, @NonNull Inventory inv, @NonNull Player player) {
        // Passes the entity's own container and data objects, so menu changes act on this entity.
        return new RainCollectorMenu(syncId, inv, inventory, containerData);
    }

    @Override
    public @NonNull Component getDisplayName() {
        return Component.literal("Rain Collector");
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NonNull CompoundTag getUpdateTag(HolderLookup.@NonNull Provider registries) {
        // Carries only waterPercent and hasFilter. filterDurability and the slot contents are not
        // in this tag.
        CompoundTag tag = new CompoundTag();
        tag.putInt("waterPercent", waterPercent);
        tag.putBoolean("hasFilter", hasFilter);
        return tag;
    }

    public SimpleContainer getInventory() {
        return inventory;
    }
}
