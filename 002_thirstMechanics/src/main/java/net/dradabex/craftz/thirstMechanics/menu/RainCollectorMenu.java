/*
 * Menu for a rain collector, built on both server and client. It has one filter slot that takes
 * only activated charcoal, the player's 27 main inventory slots and 9 hotbar slots, and one synced
 * value read as the water percent. The server passes in its real container and data, and the
 * client builds empty ones that the menu sync fills. Shift-clicking moves stacks between the
 * filter slot and the player slots.
 */
package net.dradabex.craftz.thirstMechanics.menu;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.dradabex.craftz.thirstMechanics.register.ThirstItems;
import net.dradabex.craftz.thirstMechanics.register.ThirstMenus;

import org.jspecify.annotations.NonNull;

public class RainCollectorMenu extends AbstractContainerMenu {

    /**
     * Menu slot indices: 0 is the filter and 1 to 36 are the player slots.
     */
    private static final int FILTER_SLOT = 0;
    private static final int INVENTORY_START = 1;
    /**
     * Exclusive end for moveItemStackTo: 1 + 27 + 9 = 37.
     */
    private static final int INVENTORY_END = 37;

    private final SimpleContainer container;
    private final ContainerData data;

    // Client side: filled by the server's sync.
    public RainCollectorMenu(int syncId, Inventory playerInventory) {
        this(syncId, playerInventory, new SimpleContainer(1), new SimpleContainerData(1));
    }

    public RainCollectorMenu(int syncId, Inventory playerInventory, SimpleContainer container, ContainerData data) {
        super(ThirstMenus.RAIN_COLLECTOR_MENU, syncId);
        this.container = container;
        this.data = data;

        // Filter slot
        this.addSlot(new Slot(container, FILTER_SLOT, 80, 35) {
            @Override
            public boolean mayPlace(@NonNull ItemStack stack) {
                return stack.is(ThirstItems.ACTIVATED_CHARCOAL);
            }
        });

        // Player inventory
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory slots 9 to 35, 18 pixels apart starting at x 8 and y 84; e.g.
                // row 1, col 2 is inventory slot 20 at (44, 102).
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Hotbar
        for (int col = 0; col < 9; col++) {
            // The hotbar is inventory slots 0 to 8, drawn at y 142 below the main rows.
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // Registers the data for syncing, so index 0 on the client follows the server's value.
        this.addDataSlots(data);
    }

    public int getWaterPercent() {
        // Index 0 is the only value; on the client it reads 0 until the first sync arrives.
        return data.get(0);
    }

    @Override
    public @NonNull ItemStack quickMoveStack(@NonNull Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index == FILTER_SLOT) {
            // From the filter, items go to slots 1 to 36, filled from the end, so the hotbar
            // first, because of the reverse flag.
            if (!this.moveItemStackTo(stack, INVENTORY_START, INVENTORY_END, true)) return ItemStack.EMPTY;
        } else if (!this.moveItemStackTo(stack, FILTER_SLOT, FILTER_SLOT + 1, false)) {
            // Reached when nothing moved into the filter, e.g. the item is not activated charcoal
            // or the filter is full; EMPTY ends the shift-click.
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        // Returning the copy taken before the move tells the caller that something moved, so it
        // calls again until EMPTY comes back.
        return original;
    }

    @Override
    public boolean stillValid(@NonNull Player player) {
        return this.container.stillValid(player);
    }
}
