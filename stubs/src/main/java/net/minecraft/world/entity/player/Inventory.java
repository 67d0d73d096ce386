// Stand-in for Minecraft's Inventory (not the game's code): 36 slots, the selected hotbar slot and the offhand (slot 40).
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public static final int SLOT_OFFHAND = 40;
    public final Player player;
    private int selected;

    public Inventory(Player player) {
        super(41);
        this.player = player;
    }

    public int getSelectedSlot() { return selected; }

    public void setSelectedSlot(int slot) { selected = slot; }

    // Merges into stacks of the same item first, then fills empty slots; false when something is left over.
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack slot = getItem(i);
            if (!slot.isEmpty() && slot.is(stack.getItem()) && slot.getDamageValue() == 0 && stack.getDamageValue() == 0) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                if (moved > 0) {
                    slot.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }

    // Counts the matching items (here and in the crafting slots); unless simulating, removes up to maxCount of them.
    public int clearOrCountMatchingItems(Predicate<ItemStack> matches, boolean simulate, int maxCount, Container craftSlots) {
        int found = 0;
        found += clearOrCount(this, matches, simulate, maxCount);
        if (maxCount > 0 && found >= maxCount) return found;
        return found + clearOrCount(craftSlots, matches, simulate, maxCount <= 0 ? maxCount : maxCount - found);
    }

    private static int clearOrCount(Container container, Predicate<ItemStack> matches, boolean simulate, int maxCount) {
        int found = 0;
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            if (stack.isEmpty() || !matches.test(stack)) continue;
            if (simulate) {
                found += stack.getCount();
                continue;
            }
            int take = maxCount <= 0 ? stack.getCount() : Math.min(stack.getCount(), maxCount - found);
            if (take <= 0) break;
            stack.shrink(take);
            found += take;
            if (stack.isEmpty()) container.setItem(i, ItemStack.EMPTY);
        }
        return found;
    }
}
